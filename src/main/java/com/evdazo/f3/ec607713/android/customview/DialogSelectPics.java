/*
 * Bottom sheet that lists picture folders, given as FileTraversal entries, and lets the user
 * switch the folder shown by the hosting album screen. The constructor stores the list and
 * context, builds the list with its adapter and sizes the window, then attaches the item listener.
 * Picking a row hands its position to the activity, closes the dialog and records the position in
 * the adapter.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.AlbumPhotosActivity;
import com.evdazo.f3.ec607713.android.adapter.lvadapter.SnsDialogPicsSelectAdapter;
import com.evdazo.f3.ec607713.android.module.FileTraversal;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

import java.util.List;

public class DialogSelectPics extends Dialog{

	Context mContext;
	SnsDialogPicsSelectAdapter mAdapter;
	ListView mListView;
	List<FileTraversal> mList;
	
	/**
	 * The context must be an AlbumPhotosActivity, because item clicks cast it to that type; any
	 * other context throws ClassCastException on the first tap.
	 */
	public DialogSelectPics(Context context,List<FileTraversal> list) {
		super(context, R.style.dialog);
		mList=list;
		mContext=context;
		initView();
		initListener();
		
		
	}

	private void initView() {
		setContentView(R.layout.dialog_snsc_select_pics);
		mListView=(ListView) findViewById(R.id.dialog_snsc_ls);
		//绑定数据
		mAdapter=new SnsDialogPicsSelectAdapter(mList,getContext());
		mListView.setAdapter(mAdapter);
		
		// 获得dialog的window窗口
		Window window = getWindow();
		Display display = window.getWindowManager().getDefaultDisplay(); 
		
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置dialog宽度
		wl.width = ScreenUtils.getScreenWidth(getContext());
	
		// Height is 70 percent of the display height, truncated: a 1920 px display gives a 1344 px
		// sheet.
		wl.height = (int) (display.getHeight()*0.7);
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
		// 从底部弹出动画
		window.setWindowAnimations(R.style.setNickNamedialogWindowAnim);
	}

	private void initListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//列表中选择某项图片后，更新进入选择图片页面是显示的图片列表，
				((AlbumPhotosActivity)(mContext)).updataList(position);
				//关闭条目选择对话框
				dismiss();
				//更改Adapter中的currentDir值，是adapter中条目默认选择的item标志更改

				mAdapter.currentDir=position;
			}
		});
	}
}
