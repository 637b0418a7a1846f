/*
 * Presents a grid of local images grouped into folders and lets the user tick images into the
 * shared Bimp.tempSelectBitmap list, which addImage caps at nine. initUI sets the layout, then
 * initData loads the folders and makes one checkbox-state map per folder, then initViews builds
 * the top bar, the folder dialog and the grid adapter for folder 0. The adapter reports taps
 * through onItemClickClass, which updates the folder's state map, mFileList and the shared list,
 * and refreshes the count label. updataList switches folders by swapping the adapter's data and
 * state map. Sending or leaving decides whether the shared selection survives.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.gvadapter.AlbumPhotosAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.DialogSelectPics;
import com.evdazo.f3.ec607713.android.module.FileTraversal;
import com.evdazo.f3.ec607713.android.module.LocalImageEntity;
import com.evdazo.f3.ec607713.android.utils.Bimp;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.ImageUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumPhotosActivity extends BaseActivity {
    private RelativeLayout rl_bottomBar;
    private LinearLayout ll_imageContent;

    private Intent intent;
    private List<FileTraversal> mLocalList;
    private List<String> mFileList;
    private Bundle bundle;
    /**
     * Keyed by position in the current folder. addImage writes to it.
     */
    private SparseArray<LocalImageEntity> currentChoose = new SparseArray<LocalImageEntity>();
    AlbumPhotosAdapter albumPhotosAdapter;
    ArrayList<String> mAllImg;
    /**
     * Maps folder index to (position → checked). Because these maps outlive folder switches, ticks
     * reappear when the user returns to a folder.
     */
    Map<Integer, Map<Integer, Boolean>> mAllPicsState = new HashMap<>();
    private TextView choise_button;
    DialogSelectPics dialog;
    private HashMap<Integer, ImageView> hashImage;
    Boolean isTopic = false, isSend = false;
    TextView tv_title;
    TextView mTv_SelectDir;
    /**
     * Adapter callbacks. Both get the current folder's state map, so any change here is what the
     * grid redraws from.
     */
    private AlbumPhotosAdapter.OnItemClickClass onItemClickClass = new AlbumPhotosAdapter.OnItemClickClass() {
        @Override
        public void OnItemClick(View v, int Position, CheckBox cb, Map<Integer, Boolean> stateMap) {
            String imagePath = mAllImg.get(Position);
            // The checkbox still shows its state from before the tap, so checked means the user is
            // deselecting.
            if (cb.isChecked()) {
                stateMap.put(Position, false);
                cb.setChecked(stateMap.get(Position));
                mFileList.remove(imagePath);
                removeImage(imagePath);
                choise_button.setText("已选择(" + Bimp.tempSelectBitmap.size() + ")张");
            } else {
                try {
                    stateMap.put(Position, true);
                    cb.setChecked(stateMap.get(Position));
                    // iconImage as shown always returns an ImageView, so the add runs unless it
                    // throws.
                    if (iconImage(imagePath, Position, cb) != null) {
                        mFileList.add(imagePath);
                        // addImage adds nothing once nine are held, so the label count can stay at
                        // 9.
                        addImage(Position);
                        choise_button.setText("已选择(" + Bimp.tempSelectBitmap.size() + ")张");
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSizeEnough(View v, int Position, CheckBox cb, Map<Integer, Boolean> stateMap) {
            // This callback can only deselect. Tapping an unchecked box here shows the limit toast
            // instead of ticking it.
            String imagePath = mAllImg.get(Position);
            if (cb.isChecked()) {
                stateMap.put(Position, false);
                cb.setChecked(false);
                mFileList.remove(imagePath);
                removeImage(imagePath);
            } else {
                EasyToast.showShort("已超过图片选择上限");
            }
            choise_button.setText("已选择(" + Bimp.tempSelectBitmap.size() + ")张");
        }
    };

    @Override
    public void initUI() {
        setContentView(R.layout.module_snsc_album_photos_image_gallery_view);
        initData();
        initViews();
    }

    @Override
    public void initData() {
        intent = getIntent();
        isTopic = intent.getBooleanExtra("isTopic", false);
        mLocalList = ImageUtils.getLocalImgFileList(App.CONTEXT);
        // Math.max keeps at least one map, because setData reads mAllPicsState.get(0). With zero
        // folders one map is made, and with three folders three.
        for (int i = 0; i < Math.max(mLocalList.size(), 1); i++) {
            mAllPicsState.put(i, new HashMap<Integer, Boolean>());
        }
        // Starts with the first folder; an empty list if no local image folders were found.
        mAllImg = mLocalList.isEmpty() ? new ArrayList<String>() : (ArrayList<String>) mLocalList.get(0).fileContent;
    }

    /**
     * Depends on initData having filled mLocalList and mAllImg, which the dialog and setData use.
     */
    public void initViews() {
        initTopBar();
        dialog = new DialogSelectPics(AlbumPhotosActivity.this, mLocalList);
        GridView gv_allimg = (GridView) findViewById(R.id.gv_album_list);
        ll_imageContent = (LinearLayout) findViewById(R.id.ll_selected_image_layout);

        rl_bottomBar = (RelativeLayout) findViewById(R.id.rl_album_bottom_bar);
        choise_button = (TextView) findViewById(R.id.tv_have_choosed_count);//显示所选数量
        choise_button.setText("已选择(" + Bimp.tempSelectBitmap.size() + ")张");

        mTv_SelectDir = (TextView) findViewById(R.id.tv_select_img_dir);//从本地相册选择照片
        mTv_SelectDir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OnClickSoundUtil.playOnClickSound();

                dialog.show();
            }
        });


        setData(gv_allimg);
        hashImage = new HashMap<Integer, ImageView>();
        // Created after the adapter is attached, so it exists before any tap can reach
        // onItemClickClass.
        mFileList = new ArrayList<>();
    }

    private void setData(GridView gv_allimg) {

        albumPhotosAdapter = new AlbumPhotosAdapter(AlbumPhotosActivity.this, mAllImg, onItemClickClass, mAllPicsState.get(0));
        gv_allimg.setAdapter(albumPhotosAdapter);
    }

    private String getFolderName() {
        return bundle.getString("galleryName") == null ? "选择" : bundle.getString("galleryName");
    }

    public void setTitleText(int Position) {
        // Indexes past the list leave the title unchanged, for example index 0 when no folders
        // were found.
        if (Position < mLocalList.size()) {
            tv_title.setText(mLocalList.get(Position).filename);
        }
    }

    //初始化topbar
    private void initTopBar() {
        Button send = (Button) findViewById(R.id.pick_picture_send_btn);
        send.setVisibility(View.VISIBLE);
        ImageButton back = (ImageButton) findViewById(R.id.btn_exit);
        tv_title = (TextView) findViewById(R.id.content_tv_title);
        setTitleText(0);

        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OnClickSoundUtil.playOnClickSound();
                {


                    // addFiles calls finish and broadcasts the choose action. finish only
                    // schedules destruction, so isSend is already true when onDestroy checks it.
                    addFiles();

                    sendBroadcast(new Intent("com.evdazo.f3.activity.FINISHING"));
                    isSend = true;
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OnClickSoundUtil.playOnClickSound();
                // In topic mode, backing out throws away the shared selection.
                if (isTopic) {
                    Bimp.tempSelectBitmap.clear();
                }
                finish();
            }
        });
    }

    public ImageView iconImage(String imagePath, int index, CheckBox cb) throws FileNotFoundException {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                rl_bottomBar.getMeasuredHeight() - 10, rl_bottomBar.getMeasuredHeight() - 10);
        ImageView iv = new ImageView(AlbumPhotosActivity.this);
        iv.setLayoutParams(param);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(this).load("file://" + imagePath).fit().into(iv);
        return iv;
    }

    class BottomImgIcon implements AdapterView.OnItemClickListener {
        int index;

        public BottomImgIcon(int index) {
            this.index = index;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }

    private void addFiles() {
        finish();
        Intent intent = new Intent();
        intent.setAction("com.evdazo.f3.android.LOCAL.IMAGE.CHOOSE");
        sendBroadcast(intent);
    }

    private void addImage(int index) {
        // The cap is nine: with nine already in the list, nothing is added.
        if (Bimp.tempSelectBitmap.size() < 9) {
            LocalImageEntity item = new LocalImageEntity();
            item.setImagePath(mAllImg.get(index));
            currentChoose.put(index, item);
            Bimp.tempSelectBitmap.add(item);
        }
    }

    private void removeImage(String imagePath) {
        LocalImageEntity localImageEntity = null;
        // The loop keeps the last entry whose path matches, so each call removes one entry even if
        // the same path appears twice.
        for (LocalImageEntity item : Bimp.tempSelectBitmap) {
            if (item.getImagePath().equals(imagePath)) {
                localImageEntity = item;
            }
        }
        if (localImageEntity != null) {
            Bimp.tempSelectBitmap.remove(localImageEntity);
        }
    }

    public void updataList(int index) {
        // The cast assumes fileContent is an ArrayList. An index outside mLocalList throws.
        mAllImg = (ArrayList<String>) mLocalList.get(index).fileContent;
        albumPhotosAdapter.setData(mAllImg);
        albumPhotosAdapter.setStateMap(mAllPicsState.get(index));
        albumPhotosAdapter.notifyDataSetChanged();
        setTitleText(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared selection is cleared only when nothing was sent and the picker was opened for
        // a topic.
        if (!isSend) {
            if (isTopic) {
                for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                    LocalImageEntity imageEntity = Bimp.tempSelectBitmap.get(i);
                }
                Bimp.tempSelectBitmap.clear();
            }
        }

    }

    @Override
    public void finish() {
        // Every exit, whether through back or send, reports RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }
}
