/*
 * Shows a bottom-anchored, full-width sheet with three text buttons for setting a profile picture:
 * cancel, take a photo or pick a picture. The constructor builds and styles the window once, and
 * showDialog displays it. Each tap plays a click sound, closes the dialog and reports the tapped
 * view's id to the registered DialogClickListener. The listener must be set before the first tap,
 * because onClick calls it without a null check.
 */
package com.evdazo.f3.ec607713.android.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;

/**
 *完善信息页面设置头像自定义Dialog
 */
public class DialogCompleteInfoSetHeader extends Dialog implements
		android.view.View.OnClickListener {

	public void setDialogClickListener(DialogClickListener mDialogClickListener) {
		this.mDialogClickListener = mDialogClickListener;
	}

	private TextView tv_cancel_set_header;
	private TextView tv_take_photo_icon;
	private TextView tv_select_header_picture;
	private DialogClickListener mDialogClickListener;

	public DialogCompleteInfoSetHeader(Context context) {
		super(context, R.style.dialog);
		init();
	}

	private void init() {
		View view = this.getLayoutInflater().inflate(
				R.layout.dialog_snsc_complete_info_set_header, null);
		tv_cancel_set_header = (TextView) view
				.findViewById(R.id.tv_cancel_set_header);
		tv_take_photo_icon = (TextView) view
				.findViewById(R.id.tv_take_photo_icon);
		tv_select_header_picture = (TextView) view
				.findViewById(R.id.tv_select_header_picture);
		tv_cancel_set_header.setOnClickListener(this);
		tv_take_photo_icon.setOnClickListener(this);
		tv_select_header_picture.setOnClickListener(this);
		setContentView(view);
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置dialog宽度
		wl.width = ScreenUtils.getScreenWidth(getContext());
		// The height is a fixed 180 dp converted to pixels for the device, so the inflated layout
		// has to fit in it.
		wl.height = ScreenUtils.dip2px(getContext(), 180);
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
		// 从底部弹出动画
		window.setWindowAnimations(R.style.setNickNamedialogWindowAnim);
		// The back key and outside taps do not close the dialog, so one of the three buttons is
		// the only way out.
		setCancelable(false);
	}

	public void showDialog() {
		show();
	}

	@Override
	public void onClick(View view) {
		OnClickSoundUtil.playOnClickSound();
		int vid = view.getId();
		switch (vid) {
		case R.id.tv_cancel_set_header:
			// Dismissing first means the sheet is already closing when the listener runs; cancel
			// is reported to the listener as well.
			dismiss();
			mDialogClickListener.onClick(R.id.tv_cancel_set_header);
			break;
		case R.id.tv_take_photo_icon:
			dismiss();
			mDialogClickListener.onClick(R.id.tv_take_photo_icon);
			break;
		case R.id.tv_select_header_picture:
			dismiss();
			mDialogClickListener.onClick(R.id.tv_select_header_picture);
			break;
		}
	}

	public interface DialogClickListener {
		/**
		 * 按钮点击事件
		 * @param id
		 */
		void onClick(int id);
	}
}
