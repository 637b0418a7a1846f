/*
 * Composes and sends a topic post for a circle: text with face icons plus at most one kind of
 * attachment, which can be images, a voice recording or book/chapter info. A TopicSendP presenter
 * holds the current attachment state as an integer (0 for plain text). The attach buttons check
 * that state, and selectStateChange/cancleStateChange switch it while greying out or restoring the
 * other buttons. Selected images live in the shared static list Bimp.tempSelectBitmap, which
 * camera and album results fill and a broadcast receiver trims. Sending picks a CircleHM post call
 * by state, and finish() shows a give-up dialog when content would otherwise be lost.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.adapter.gvadapter.ImageUploadAdapter;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.FaceAdapter;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.SnsRecordAdapter;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CirclePageIndicator;
import com.evdazo.f3.ec607713.android.customview.DialogCompleteInfoSetHeader;
import com.evdazo.f3.ec607713.android.customview.NoScrollGridView;
import com.evdazo.f3.ec607713.android.customview.NoScrollViewPagerb;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.customview.dialog.GiveUpSendDialog;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceEditText;
import com.evdazo.f3.ec607713.android.customview.facetext.FaceIcon;
import com.evdazo.f3.ec607713.android.module.LocalImageEntity;
import com.evdazo.f3.ec607713.android.module.circle.TopicSendCallBackModule;
import com.evdazo.f3.ec607713.android.module.circle.VoiceInfoModule;
import com.evdazo.f3.ec607713.android.player.RecordPlayer;
import com.evdazo.f3.ec607713.android.presenter.TopicSendP;
import com.evdazo.f3.ec607713.android.utils.Bimp;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.InputMethodUtil;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.ScreenUtils;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.easypermissions.EasyPermissions;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleTopicDM;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.viewinterface.TopicSendI;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CircleSendTopicActivity extends BaseActivity implements AdapterView.OnItemClickListener, TopicSendI {

    /**
     * Request code for the photo viewer opened from the image grid; it differs from the two
     * pick/take codes (111, 112), so onActivityResult can tell the three results apart.
     */
    public static final int PHOTO_VIEW_REQUEST = 113;

    @BindView(R.id.ll_more_function)
    LinearLayout mLlMoreFunction;
    @BindView(R.id.rl_content)
    ScrollView mRlContent;
    @BindView(R.id.rl_send_root)
    RelativeLayout mRlSendRoot;
    @BindView(R.id.title_root)
    RelativeLayout mTitleRoot;
    /**
     * Confirms discarding unsent content. finish() shows it, and its callback clears the shared
     * image lists before really closing.
     */
    public GiveUpSendDialog mGiveUpSendDialog;

    @BindView(R.id.iv_add_voice)
    ImageView mIvAddVoice;
    @BindView(R.id.iv_add_more)
    ImageView mIvAddMore;

    @BindView(R.id.voice_view)
    LinearLayout mVoiceView;
    @BindView(R.id.iv_voice)
    ImageView mIvVoice;
    @BindView(R.id.tv_voice_time)
    TextView mTvVoiceTime;
    @BindView(R.id.voice_cancle_iv)
    ImageView mVoiceCancleIv;
    @BindView(R.id.iv_add_image)
    ImageView mIvAddImage;

    @BindView(R.id.iv_add_face)
    ImageView mIvAddFace;
    @BindView(R.id.input_et)
    FaceEditText mInputEt;
    @BindView(R.id.facesFl)
    FrameLayout mFacesFl;
    @BindView(R.id.module_snsc_topic_record_indicator)
    CirclePageIndicator mModuleSnscTopicRecordIndicator;
    @BindView(R.id.vp)
    ViewPager mFacesVp;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.linear_product_info)
    LinearLayout mLinearProductInfo;
    @BindView(R.id.iv_product_src)
    RoundedImageView mIvProductSrc;
    @BindView(R.id.tv_product_des)
    TextView mTvProductDes;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;

    /**
     * Set by the give-up dialog so that the finish() it calls closes the screen instead of showing
     * the dialog again.
     */
    public boolean mExitTag;
    /**
     * Set as soon as a send starts, so the finish() called from SendTopicCallBack.onBefore closes
     * at once even though content is present.
     */
    public boolean mSendTag;

    /**
     * Read from the "circleId" extra in initData. It is -1 when the extra is missing, and every
     * post call passes it unchanged.
     */
    private int mId;//社群和专题的id


    @BindView(R.id.title_left_back)
    LinearLayout mTitleLeftBack;
    @BindView(R.id.title_left)
    FrameLayout mTitleLeft;
    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.module_snsc_topic_send_voice)
    ImageView mModuleSnscTopicSendVoice;
    @BindView(R.id.snsc_module_topic_send_record_hint)
    TextView mSnscModuleTopicSendRecordHint;
    @BindView(R.id.tv_time)
    TextView mTextViewTime;
    @BindView(R.id.tv_down_up)
    TextView mTvDownUp;
    @BindView(R.id.view_talk)
    LinearLayout mViewTalk;
    @BindView(R.id.module_snsc_topic_record_vp)
    NoScrollViewPagerb mModuleSnscTopicRecordVp;
    @BindView(R.id.module_snsc_send_msg_bottom_recordview_stop)
    ImageView mModuleSnscSendMsgBottomRecordviewStop;
    @BindView(R.id.module_snsc_send_msg_bottom_recordview)
    LinearLayout mModuleSnscSendMsgBottomRecordview;
    @BindView(R.id.module_snsc_send_msg_bottom)
    RelativeLayout mModuleSnscSendMsgBottom;
    @BindView(R.id.module_snsc_topic_record_view)
    FrameLayout mModuleSnscTopicRecordView;
    @BindView(R.id.btn_press_to_speak)
    LinearLayout mBtnPressToSpeak;
    @BindView(R.id.ngv_img_upload)
    NoScrollGridView mImageUploadGv;

    /**
     * Grid adapter over the selected images. Every change to Bimp.tempSelectBitmap in this class
     * is followed by notifyDataSetChanged on it.
     */
    private ImageUploadAdapter mImageUploadAdapter;
    public static final int COMPLETE_INFO_HEADER_PICK_PHOTO = 111;
    public static final int SELECT_PIC_BY_TAKE_PHOTO = 112;
    private DialogCompleteInfoSetHeader mDialogPicSelect;
    private TopicSendP mTopicSendP;

    /**
     * Action string the receiver filters on. A sender asks for one selected image to be removed by
     * putting its list index in the "msg" extra.
     */
    public static final String UPDATE_SELECTED_PIC = "UPDATE_SELECTED_PIC";
    public UpdateSelectedPicReceiver receiver = null;


    /**
     * Inflates the layout and binds the views, then creates the presenter and the dialogs. Later
     * init methods use these objects, so this must run first.
     */
    @Override
    public void initUI() {
        setContentView(R.layout.activity_send_topic);
        ButterKnife.bind(this);
        mTopicSendP = new TopicSendP(this);
        // The face panel is fixed at a third of the screen height and pinned to the bottom. On a
        // 1920-pixel screen it is 640 pixels tall.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this) / 3);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mFacesFl.setLayoutParams(params);
        mDialogPicSelect = new DialogCompleteInfoSetHeader(this);
        mGiveUpSendDialog = new GiveUpSendDialog(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mTitleTvName.setText("发送话题");
        titleExitOnclick(mTitleLeftBack);
        mTitleRightTv.setText("发送");
        // The send label starts grey because no text or attachment exists yet.
        changeSendColor(false);
        mTitleRightTv.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the circle id and hands the whole intent to the presenter, which uses mTopicSendP and
     * so needs initUI to have run. The receiver registered here is unregistered in onDestroy.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        mId = intent.getIntExtra("circleId", -1);
        mTopicSendP.checkSouce(intent);
        IntentFilter filter = new IntentFilter(
                UPDATE_SELECTED_PIC);
        receiver = new UpdateSelectedPicReceiver();
        registerReceiver(receiver, filter);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping the text field closes both bottom panels so the keyboard is not covered by faces
        // or the recorder.
        mInputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                OnClickSoundUtil.playOnClickSound();
                mFacesFl.setVisibility(View.GONE);
                mModuleSnscTopicRecordView.setVisibility(View.GONE);
            }
        });
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            // The send label colour follows only the text length here. Deleting all text turns it
            // grey even when an attachment keeps checkContent true.
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (s.length() > 0) {
                    changeSendColor(true);
                } else {
                    changeSendColor(false);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        // The picture dialog offers two routes: the album screen (request 111) or the system
        // camera (request 112). Both come back through onActivityResult.
        mDialogPicSelect.setDialogClickListener(new DialogCompleteInfoSetHeader.DialogClickListener() {
            @Override
            public void onClick(int viewId) {
                switch (viewId) {
                    case R.id.tv_select_header_picture:
                        pickPhoto();
                        break;
                    case R.id.tv_take_photo_icon:
                        takePhoto(SELECT_PIC_BY_TAKE_PHOTO);
                        break;
                }
            }
        });
        // Clearing both Bimp lists matters because they are static and would otherwise show up the
        // next time this screen opens. mExitTag must be set before finish() or the dialog would
        // reappear.
        mGiveUpSendDialog.setCallBack(new DialogClickListener() {
            @Override
            public void onClick(int id) {
                //清除之前选的图片
                Bimp.currentChoose.clear();
                Bimp.tempSelectBitmap.clear();
                mExitTag = true;
                finish();
            }
        });
    }

    /**
     * Checked before opening the recorder and requested with code 1010.
     */
    public static final String[] audioPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Checked before opening the picture dialog and requested with code 1011.
     */
    public static final String[] picPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Binds the recorder pager and the face pager, each with its own page indicator sized from the
     * adapter count. The record adapter goes to the presenter so that it can attach the
     * press-to-record touch handling.
     */
    @Override
    public void initAdapter() {
        super.initAdapter();
        final SnsRecordAdapter recordAdapter = new SnsRecordAdapter(CircleSendTopicActivity.this);
        mModuleSnscTopicRecordVp.setAdapter(recordAdapter);
        mTopicSendP.setTouchListener(recordAdapter);
        FaceAdapter faceAdapter = new FaceAdapter(this);
        faceAdapter.setOnItemClick(mOnFaceClick);
        mFacesVp.setAdapter(faceAdapter);
        mModuleSnscTopicRecordIndicator.setViewPager(mModuleSnscTopicRecordVp);
        mModuleSnscTopicRecordIndicator.setCurrentItem(0);
        mModuleSnscTopicRecordIndicator.setItemCount(recordAdapter.getCount());
        mIndicator.setViewPager(mFacesVp);
        mIndicator.setCurrentItem(0);
        mIndicator.setItemCount(faceAdapter.getCount());
        mImageUploadAdapter = new ImageUploadAdapter(this);
        mImageUploadGv.setOnItemClickListener(this);
        mImageUploadGv.setAdapter(mImageUploadAdapter);
    }

    /**
     * Handles the clicks of the toolbar, voice chip and title buttons. Send goes through only when
     * checkContent reports text or an attachment.
     */
    public void onClick(final View view) {
        OnClickSoundUtil.playOnClickSound();
        switch (view.getId()) {
            case R.id.iv_add_voice:
                openRecordView();
                break;
            case R.id.iv_add_more:
                EasyToast.showShort("添加更多");
                openSelectMoreDialog();
                break;
            case R.id.iv_add_image:
                openSelectImgDialog();
                break;
            case R.id.iv_add_face:

                openBottomView(mFacesFl);
                break;
            case R.id.voice_view:
                RecordPlayer.startMediaPlayer(mVoiceView, false);
                break;
            case R.id.voice_cancle_iv:
                mTopicSendP.cancleRecord();
                break;
            case R.id.title_right_tv:
                if (checkContent()) {
                    sendMsgResult();
                }
                break;
            default:
                break;
        }
    }

    /**
     * mSendTag is set before posting because the callback's onBefore calls finish(), which must
     * not show the give-up dialog. The state picks the request. Any state without a case here
     * (such as 3) posts nothing, but the toast still appears.
     */
    private void sendMsgResult() {
        mSendTag = true;

        String content = mInputEt.getText().toString();
        int currentState = mTopicSendP.getCurrentState();
        SendTopicCallBack callBack = new SendTopicCallBack();
        switch (currentState) {
            case 5:
                // Chapter posts send the book name from the book info together with the chapter
                // module.
                CircleHM.postSendTopicChapter(callBack, mTopicSendP.getBookInfoBean().getName(), mTopicSendP.getChapterModule(), mId, content, currentState);
                break;
            case 4:
                CircleHM.postSendTopicBook(callBack, mTopicSendP.getBookInfoBean(), mId, content, currentState);
                break;
            case 2:
                CircleHM.postSendTopicVoice(callBack, mTopicSendP.getVoiceInfoModule(), mId, content, currentState);
                break;
            case 1:
                // Image posts upload the shared static list directly, so it must not change while
                // the request is being built.
                CircleHM.postSendTopicImgs(callBack, Bimp.tempSelectBitmap, mId, content, currentState);
                break;
            case 0:
                //纯文字
                CircleHM.postSendContnet(callBack, mId, content, currentState);
                break;
        }
        EasyToast.showShort("发送中.");


    }

    private void openSelectMoreDialog() {
        if (mTopicSendP.getCurrentState() != 3) {
            switch (mTopicSendP.getCurrentState()) {
                case 0:
                    break;
            }
        }

    }

    /**
     * Images may be added only while the state is plain text (0) or already images (1). Voice or
     * book states silently ignore the button.
     */
    private void openSelectImgDialog() {

        //普通文字状态或者选择图片状态下才能选择图片
        if (mTopicSendP.getCurrentState() == 1 || mTopicSendP.getCurrentState() == 0) {
            // Without camera and storage permissions, an explanation dialog appears first. The
            // permission request is made only when its commit button is tapped, and the picker
            // does not open in that pass.
            if (!EasyPermissions.hasPermissions(CircleSendTopicActivity.this, picPermissions)) {
                final CommonDialog commonDialog = new CommonDialog(CircleSendTopicActivity.this, "权限申请", "为更换您的头像或发布图片/视频使用", "拒绝", "确定");
                commonDialog.setCallBack(new DialogClickListener() {
                    @Override
                    public void onClick(int id) {
                        if (id == R.id.tv_commit) {
                            String reason = "为更换您的头像或发布图片/视频使用";
                            EasyPermissions.requestPermissions(CircleSendTopicActivity.this, reason, android.R.string.ok, android.R.string.cancel, 1011, CircleSendTopicActivity.picPermissions);
                            commonDialog.dismiss();
                        }
                    }
                });
                commonDialog.show();

            } else {

                mDialogPicSelect.showDialog();
            }
        }
    }

    /**
     * Toggles the given bottom panel with a slide animation. Only the recorder and the face panel
     * are handled; opening one hides the other, so at most one is open. The soft keyboard is
     * hidden in both directions.
     */
    public void openBottomView(View v) {
        boolean show;
        if (v.getVisibility() == View.VISIBLE) {
            show = false;
        } else {
            show = true;
        }
        // Only the panel not being toggled is hidden here. The toggled panel's own visibility is
        // set below from the show flag.
        if (v == mModuleSnscTopicRecordView) {
            if (mFacesFl.getVisibility() == View.VISIBLE) {
                mFacesFl.setVisibility(View.GONE);
            }
        } else {
            if (mModuleSnscTopicRecordView.getVisibility() == View.VISIBLE) {
                mModuleSnscTopicRecordView.setVisibility(View.GONE);
            }
        }
        if (show) {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_in));

        } else {
            v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_out));
        }
        v.setVisibility(show ? View.VISIBLE : View.GONE);
        InputMethodUtil.hide(this);
    }

    @Override
    public void setViewTalkVisibility(int visible) {
        mViewTalk.setVisibility(visible);
    }

    /**
     * Voice may be added only in plain text (0) or voice (2) state. Missing audio permissions lead
     * to the same explain-then-request dialog as for images, with code 1010.
     */
    @Override
    public void openRecordView() {
        //普通文字状态或者语音状态下才能选择发送语音
        if (mTopicSendP.getCurrentState() == 2 || mTopicSendP.getCurrentState() == 0) {
            if (!EasyPermissions.hasPermissions(CircleSendTopicActivity.this, audioPermissions)) {
                final CommonDialog commonDialog = new CommonDialog(CircleSendTopicActivity.this, "权限申请", "为方便您进行发布语音信息。", "拒绝", "确定");
                commonDialog.setCallBack(new DialogClickListener() {
                    @Override
                    public void onClick(int id) {
                        if (id == R.id.tv_commit) {
                            String reason = "为方便您进行发布语音信息。";
                            EasyPermissions.requestPermissions(CircleSendTopicActivity.this, reason, android.R.string.ok, android.R.string.cancel, 1010, CircleSendTopicActivity.audioPermissions);
                            commonDialog.dismiss();
                        }
                    }
                });
                commonDialog.show();

            } else {
                openBottomView(mModuleSnscTopicRecordView);
            }
        }
    }

    @Override
    public void setRecordScrollState(boolean canScroll) {
        mModuleSnscTopicRecordVp.setCanScroll(canScroll);

    }

    @Override
    public void updateVoiceState(int voiceLevel, String voiceTime) {
        // The recorder icon is found by name at runtime. A voiceLevel with no matching mipmap gives
        // id 0.
        String drawable = "module_snsc_topic_send_recorder_v" + voiceLevel;
        // For example, voiceLevel 3 looks up the mipmap named module_snsc_topic_send_recorder_v3.
        int iconResId = getResources().getIdentifier(drawable, "mipmap", getPackageName());
        mModuleSnscTopicSendVoice.setImageResource(iconResId);
        mTextViewTime.setText(voiceTime);
    }

    /**
     * Showing the voice chip stores the recording module in its tag and moves to voice state 2.
     * Hiding it reverts to plain text through cancleStateChange(2).
     */
    @Override
    public void changeVoiceViewState(String voiceTime, VoiceInfoModule voiceInfoModule, boolean visiable) {

        if (visiable) {
            mVoiceView.setTag(voiceInfoModule);
            mVoiceView.setVisibility(View.VISIBLE);
            mTvVoiceTime.setText(voiceTime);
            selectStateChange(2);
        } else {
            mVoiceView.setVisibility(View.GONE);
            cancleStateChange(2);
        }
    }

    @Override
    protected void onDestroy() {
        // A recording that is still playing is stopped before the screen is destroyed, since the
        // player is a shared static.
        if (RecordPlayer.sPlayer != null && RecordPlayer.sPlayer.isPlaying()) {
            RecordPlayer.stopMediaPlayer(false, false);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * The screen closes directly when a send has started, when nothing would be lost, or when the
     * user already chose to give up. In every other case the dialog is shown and the screen stays
     * open.
     */
    @Override
    public void finish() {
        if (mSendTag || !checkContent() || mExitTag) {
            super.finish();
            return;
        }
        mGiveUpSendDialog.show();
    }

    /**
     * The camera returns only a small bitmap in the "data" extra, because no output file is
     * passed.
     */
    private void takePhoto(int type) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, type);
    }

    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setClass(this, AlbumPhotosActivity.class);
        startActivityForResult(intent, COMPLETE_INFO_HEADER_PICK_PHOTO);
    }

    /**
     * Results other than RESULT_OK, such as a cancelled camera or picker, change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PIC_BY_TAKE_PHOTO:
                    // At most 9 images are kept. A photo taken when 9 are already selected is
                    // dropped without notice. The resultCode check repeats the RESULT_OK test
                    // above.
                    if (Bimp.tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
                        // The photo is saved under the current time in milliseconds, for example
                        // 1700000000000, which gives FileUtils.SDPATH + "1700000000000.jpg".
                        String fileName = String.valueOf(System.currentTimeMillis());
                        Bitmap bm = (Bitmap) intent.getExtras().get("data");
                        FileUtils.saveBitmap(bm, fileName);
                        LocalImageEntity takePhoto = new LocalImageEntity();
                        takePhoto.setImagePath(FileUtils.SDPATH + fileName + ".jpg");
                        Bimp.tempSelectBitmap.add(takePhoto);
                        mImageUploadAdapter.notifyDataSetChanged();
                        selectStateChange(1);
                    }
                    break;
                // The album and viewer screens edit Bimp.tempSelectBitmap themselves, so here the
                // grid is only refreshed. Image state is entered when anything is selected, but an
                // empty list does not revert the state here; the receiver handles removals.
                case COMPLETE_INFO_HEADER_PICK_PHOTO:
                case PHOTO_VIEW_REQUEST:
                    mImageUploadAdapter.notifyDataSetChanged();
                    if (Bimp.tempSelectBitmap.size() > 0) {//现在有选中的图片
                        selectStateChange(1);
                    }
            }
        }

    }

    /**
     * Each face cell's tag holds its index into FaceIcon.IconList as text. A negative resource id
     * at that index inserts nothing.
     */
    private View.OnClickListener mOnFaceClick = new View.OnClickListener() {
        public void onClick(final View v) {
            OnClickSoundUtil.playOnClickSound();
            int tag = Integer.valueOf(v.getTag().toString());
            int id = FaceIcon.IconList.elementAt(tag);
            if (id >= 0) {
                mInputEt.insertIcon(id, 500);
            }
        }
    };

    /**
     * Opens the full-screen viewer at the tapped image with deletion enabled. Its result comes
     * back as PHOTO_VIEW_REQUEST.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        OnClickSoundUtil.playOnClickSound();
        Intent intent = new Intent(CircleSendTopicActivity.this, PhotoViewActivity.class);
        intent.putExtra("photo_urls", (ArrayList) Bimp.getImageLoaderUrlList());
        intent.putExtra("photo_position", position);
        intent.putExtra("isShowDelete", true);
        startActivityForResult(intent, PHOTO_VIEW_REQUEST);
    }


    /**
     * Removes one selected image by index when asked through the UPDATE_SELECTED_PIC broadcast. An
     * index of -1 means nothing to remove.
     */
    class UpdateSelectedPicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(UPDATE_SELECTED_PIC)) {
                int flag = intent.getIntExtra("msg", -1);
                if (flag != -1) {
                    Bimp.tempSelectBitmap.remove(flag);
                    mImageUploadAdapter.notifyDataSetChanged();
                }
                // This check runs even when nothing was removed, so any such broadcast with an
                // empty list resets the state to plain text.
                if (Bimp.tempSelectBitmap.size() == 0) {
                    cancleStateChange(1);
                }
            }
        }
    }

    /**
     * Undoes an attachment state by restoring the icons of the other attach buttons that
     * selectStateChange greyed out. It then returns the presenter to plain text and greys the send
     * label; any typed text is not rechecked.
     */
    public void cancleStateChange(int type) {
        switch (type) {
            case 1:
                mIvAddVoice.setImageResource(R.mipmap.framework_sendvoice);
                mIvAddMore.setImageResource(R.mipmap.framework_otherlink);
                break;
            case 2:
                mIvAddImage.setImageResource(R.mipmap.framework_sendimg);
                mIvAddMore.setImageResource(R.mipmap.framework_otherlink);
                break;
            case 3:
                mIvAddImage.setImageResource(R.mipmap.framework_sendimg);
                mIvAddVoice.setImageResource(R.mipmap.framework_sendvoice);
                break;
        }
        mTopicSendP.setNormalState();
        changeSendColor(false);
    }

    /**
     * Enters attachment state 1 (images), 2 (voice) or 4/5 (book) by greying out the other attach
     * buttons and setting the matching presenter state. The send label turns white even for a type
     * not listed.
     */
    @Override
    public void selectStateChange(int type) {
        switch (type) {
            case 1:
                mIvAddMore.setImageResource(R.drawable.module_snsc_other_disable);
                mIvAddVoice.setImageResource(R.drawable.module_snsc_voice_disable);
                mTopicSendP.setPicsState();
                break;
            case 2:
                mIvAddImage.setImageResource(R.drawable.module_snsc_img_disable);
                mIvAddMore.setImageResource(R.drawable.module_snsc_other_disable);
                mTopicSendP.setVoiceState();
                break;
            case 4:
            case 5:
                mIvAddImage.setImageResource(R.drawable.module_snsc_img_disable);
                mIvAddVoice.setImageResource(R.drawable.module_snsc_voice_disable);
                mTopicSendP.setBookState();
                break;

        }
        changeSendColor(true);
    }

    /**
     * True when there is text or any non-plain state. For example, empty text with images selected
     * (state 1) still counts as content.
     */
    public boolean checkContent() {
        return !TextUtils.isEmpty(mInputEt.getText().toString()) || mTopicSendP.getCurrentState() != 0;
    }

    public void changeSendColor(boolean type) {
        if (type) {
            mTitleRightTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTitleRightTv.setTextColor(getResources().getColor(R.color.color_9f));
        }
    }

    /**
     * Shows the product card. The image loads only for a non-empty URL, so an empty URL keeps
     * whatever image the view already holds.
     */
    @Override
    public void showProduct(String title, String des, String pictureUrl, boolean isFaiYuan) {
        mLinearProductInfo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(pictureUrl)) {
            Picasso.with(this).load(pictureUrl).fit().centerCrop().into(mIvProductSrc);
        }
        mTvProductDes.setText(des);
        mTvProductTitle.setText(title);

    }


    /**
     * Callback for every send request. mTopicModule is created empty and, as shown, nothing in
     * this class fills it. It is both returned to the caller and saved on success.
     */
    public class SendTopicCallBack extends Callback<TopicSendCallBackModule> {

        TopicModule mTopicModule = new TopicModule();

        public TopicModule getTopicModule() {
            return mTopicModule;
        }

        public void setTopicModule(TopicModule topicModule) {
            mTopicModule = topicModule;
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // The result and finish happen here, before the request is sent, so the screen closes
            // right after Send is pressed and the caller gets an empty TopicModule with
            // RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("module", mTopicModule);
            CircleSendTopicActivity.this.setResult(RESULT_OK, intent);
            CircleSendTopicActivity.this.finish();
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }


        /**
         * A body that fails checkResponse becomes null, and onResponse treats null as a failure.
         */
        @Override
        public TopicSendCallBackModule parseNetworkResponse(Response response, int id) throws Exception {
            String jsonStr = response.body().string();
            boolean isOK = checkResponse(jsonStr);
            if (isOK) {
                return JSON.parseObject(jsonStr, TopicSendCallBackModule.class);
            } else {
                return null;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            EasyToast.showShort("发送失败");
        }

        /**
         * On success the topic is stored locally and a local broadcast with refreshList=true asks
         * topic lists to reload. A failed result shows the server message instead.
         */
        @Override
        public void onResponse(TopicSendCallBackModule response, int id) {
            if (response != null) {
                if (response != null && response.isSuccess()) {
                    //请求成功
                    CircleTopicDM.saveDataToDB(mTopicModule);
                    if (CircleSendTopicActivity.this != null) {
                        Intent intent = new Intent("com.evdazo.f3.ec607713.android.updatatopictabs");
                        intent.putExtra("refreshList", true);
                        LocalBroadcastManager.getInstance(CircleSendTopicActivity.this).sendBroadcast(intent);
                    }

                    EasyToast.showShort("发送成功");
                } else {
                    EasyToast.showShort(response.getMessage());
                }
            } else {
                //请求失败
                onError();
            }
        }
    }


}
