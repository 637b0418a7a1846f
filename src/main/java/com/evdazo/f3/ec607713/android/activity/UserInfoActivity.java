/*
 * Shows and edits the signed-in user's profile: avatar, nickname, own sex, child's birth date and
 * sex, signature and level, with initial values read from PreferencesManager. Nickname and
 * signature are edited in UpdateUserInfoActivity and handed back through onActivityResult. The two
 * sex toggles and the birth date are posted by updateUserInfo, and UpdateUserInfoCallBack writes
 * them to preferences and the views only after the server accepts them. A new avatar goes through
 * a permission check, a camera or gallery choice, the system crop screen, then decoding, saving
 * and upload, with UpdateUserHeadCallBack storing the returned image URL. The uri field carries
 * the image location between these steps, and the mIsUpdate flags tell the shared callback which
 * field was sent.
 */
package com.evdazo.f3.ec607713.android.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseActivity;
import com.evdazo.f3.ec607713.android.customview.CircleImageView;
import com.evdazo.f3.ec607713.android.customview.CustomDialog;
import com.evdazo.f3.ec607713.android.customview.DialogCompleteInfoSetHeader;
import com.evdazo.f3.ec607713.android.customview.dialog.CommonDialog;
import com.evdazo.f3.ec607713.android.customview.dialog.DialogClickListener;
import com.evdazo.f3.ec607713.android.module.personal.UserInfoModule;
import com.evdazo.f3.ec607713.android.utils.Bimp;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.FileUtils;
import com.evdazo.f3.ec607713.android.utils.FlieProviderUtil;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.TimeUtils;
import com.evdazo.f3.ec607713.android.utils.easypermissions.EasyPermissions;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.builder.PostFormBuilder;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用户信息界面
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: the camera (112) and
     * gallery (111) results both start the crop request (6), and the crop result starts the
     * upload.
     */
    public static final int UPDATE_USER_INFO = 1;
    public static final int CROP_PHOTO = 6;
    public static final int COMPLETE_INFO_HEADER_PICK_PHOTO = 111;
    public static final int SELECT_PIC_BY_TAKE_PHOTO = 112;
    @BindView(R.id.title_left_back)
    LinearLayout mTitleLeftBack;
    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.headPhotoImg)
    CircleImageView mHeadPhotoImg;
    @BindView(R.id.tv_userinfo_nickname)
    TextView mTvUserinfoNickname;
    /**
     * Birth date picked in the time picker with " 00:00:00" appended; it is sent as babyBornTime
     * and parsed back with "yyyy-MM-dd HH:mm:ss" in UpdateUserInfoCallBack, so both sides must
     * keep that shape.
     */
    String mBabyBornTime;
    @BindView(R.id.tv_userinfo_sex)
    TextView mTvUserinfoSex;
    @BindView(R.id.iv_userinfo_set_sex)
    ImageView mIvUserinfoSetSex;
    @BindView(R.id.tv_child_age)
    TextView mTvChildAge;
    @BindView(R.id.tv_child_sex)
    TextView mTvChildSex;
    @BindView(R.id.iv_child_set_sex)
    ImageView mIvChildSetSex;
    @BindView(R.id.tv_my_signture)
    TextView mTvMySignture;
    @BindView(R.id.tv_userinfo_level)
    TextView mTvUserinfoLevel;
    /**
     * Set once any profile field has been changed here; onBack then returns RESULT_OK so the
     * caller can refresh.
     */
    boolean mUserInfoUpdate;
    /**
     * Cropped avatar decoded in the CROP_PHOTO branch; shown only after the upload succeeds, and
     * recycled in onDestroy.
     */
    Bitmap mBmp;
    TimePickerView pvTime;
    /**
     * Value being sent for the user's sex: 0 shows the girl label and ic_switch_button, any other
     * value shows the boy label and ic_switch_button_bg; mBabySex uses the same mapping.
     */
    int mSex;
    /**
     * The three mIsUpdate flags are cleared and at most one is set on each updateUserInfo call,
     * and the callback reads them when the answer arrives, so they always describe the most recent
     * request.
     */
    boolean mIsUpdateBabySex;
    int mBabySex;
    boolean mIsUpdateBabyAge;
    boolean mIsUpdateSex;
    private CustomDialog mCustomDialog;
    /**
     * Image location in flight: takePhoto sets it to the camera output, then startPhotoZoom
     * replaces it with the crop output file that the CROP_PHOTO branch decodes.
     */
    private Uri uri;
    private File mFile;
    private String strImgName;
    private DialogCompleteInfoSetHeader mDialogPicSelect;// 头像选择Dialog
    /**
     * All three must be granted before the avatar picker opens; they are requested together under
     * request code 1010.
     */
    private final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void initUI() {
        // The layout must be set before ButterKnife.bind, or the bound view fields would not be
        // found.
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
        mTitleLeftBack.setVisibility(View.VISIBLE);
        mTitleTvName.setText(getString(R.string.userinfo_my_userinfo));

        // Created once here; its click listener is attached in initListener.
        mDialogPicSelect = new DialogCompleteInfoSetHeader(UserInfoActivity.this);


    }

    @Override
    public void initData() {
        // The stored avatar is loaded only when it passes isUrl; otherwise the image from the
        // layout stays.
        String headImageUrl = PreferencesManager.getHeadImageUrl();
        if (StringUtils.isUrl(headImageUrl)) {
            Picasso.with(this).load(headImageUrl).fit().into(mHeadPhotoImg);
        }
        String nickName = PreferencesManager.getNickName();
        mTvUserinfoNickname.setText(StringUtils.isStrEmptyInit(nickName));
        mTvUserinfoSex.setText(PreferencesManager.getSex() == 0 ?
                getString(R.string.userinfo_my_sex_girl) : getString(R.string.userinfo_my_sex_boy));
        mIvUserinfoSetSex.setBackgroundResource(PreferencesManager.getSex() == 0 ? R.mipmap.ic_switch_button : R.mipmap.ic_switch_button_bg);
        // For example, a stored level of 3 is shown as "LV3".
        mTvUserinfoLevel.setText("LV" + PreferencesManager.getLevel());
        // The stored baby age is the birth timestamp in milliseconds, saved by
        // UpdateUserInfoCallBack, and TimeUtils.getBabyAge turns it into the age number shown.
        long babyAge = PreferencesManager.getBabyAge();
        mTvChildAge.setText(TimeUtils.getBabyAge(babyAge) + getString(R.string.age));
        mTvChildSex.setText(PreferencesManager.getBabySex() == 0 ? getString(R.string.userinfo_my_sex_girl) : getString(R.string.userinfo_my_sex_boy));
        mIvChildSetSex.setBackgroundResource(PreferencesManager.getBabySex() == 0 ? R.mipmap.ic_switch_button : R.mipmap.ic_switch_button_bg);
        mTvMySignture.setText(StringUtils.isStrEmptyInit(PreferencesManager.getPersonSigna()));
    }

    @Override
    protected void initListener() {
        super.initListener();
        //头像选择Dialog点击监听
        mDialogPicSelect.setDialogClickListener(new DialogCompleteInfoSetHeader.DialogClickListener() {
            @Override
            public void onClick(int viewId) {
                // Any other button id in the picker dialog is ignored here.
                switch (viewId) {
                    case R.id.tv_select_header_picture:
                        //调用相册
                        pickPhoto();
                        break;
                    case R.id.tv_take_photo_icon:
                        //拍照
                        takePhoto(SELECT_PIC_BY_TAKE_PHOTO);
                        break;
                }
            }

        });
    }

    private void takePhoto(int requestCode) {
        // The result Intent is not read for the photo; the camera writes to the EXTRA_OUTPUT Uri,
        // which is kept in the uri field for the SELECT_PIC_BY_TAKE_PHOTO branch.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 定义Uri指向这个File
        String path = FileUtils.TT_DOWNLOAD_ROOT;
        File dirs = new File(path);
        // The download root must exist before the camera or the crop step can write temp.jpg into
        // it.
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        File taken_image = new File(path, "temp.jpg");
        // 转换URI
        uri = FlieProviderUtil.getUriForFile(this, taken_image);//将file转化为Uri
        // 通知相机应用程序将图像写入我们指定的URI
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, requestCode);
        startActivityForResult(openCameraIntent, requestCode);

    }

    /**
     * 打开相册
     */
    private void pickPhoto() {
        // The crop step started after picking writes its output under the download root, so the
        // directory is created here too; the picked image's Uri comes back in the result Intent's
        // data.
        String path = FileUtils.TT_DOWNLOAD_ROOT;
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, COMPLETE_INFO_HEADER_PICK_PHOTO);
    }

    /**
     * 上传个人头像
     */
    private void updateUserHeadIcon() {
        // Uploads only when a user id is set (greater than 0) and the saved temp.jpg exists;
        // otherwise nothing is sent and no dialog appears. The part is named from the user id, so
        // user 42 sends "42_temp.jpg".
        int userId = PreferencesManager.getUserId();
        File file = new File(FileUtils.getTempPath(UserInfoActivity.this) + "temp.jpg");
        if (file.exists() && userId > 0) {

            OkHttpUtils
                    .post()
                    .url("https://api.example/userInfoClient/uploadUserImg")
                    .addParams("id", userId)
                    .addFile("headimg", userId + "_temp.jpg", file)//上传的文件
                    .build()
                    .execute(new UpdateUserHeadCallBack());
        }

    }

    @Override
    protected void onDestroy() {
        // Frees the cropped avatar's pixels when the screen closes; the field is cleared so
        // nothing uses the recycled bitmap.
        if (null != mBmp) {
            mBmp.recycle();
            mBmp = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATE_USER_INFO:
                    // The editor echoes back isEditNickName, which picks the nickname or the
                    // signature label; only the label changes here, not the stored preference.
                    if (null != data) {
                        boolean isEditNickName = data.getBooleanExtra("isEditNickName", false);
                        String content = data.getStringExtra("content");
                        if (isEditNickName) {
                            mTvUserinfoNickname.setText(StringUtils.isStrEmptyInit(content));
                        } else {
                            mTvMySignture.setText(StringUtils.isStrEmptyInit(content));
                        }
                        mUserInfoUpdate = true;
                    }
                    break;
                case CROP_PHOTO: // 处理图片
                    if (null != uri) {
                        //获取bitmap
                        mBmp = Bimp.decodeUriAsBitmap(uri, getContentResolver());
                        try {
                            if (null != mBmp) {
                                // 保存Bitmap
                                FileUtils.saveBitmap2(mBmp, FileUtils.getTempPath(UserInfoActivity.this) + "temp" + ".jpg");
                                // 上传服务器
                                updateUserHeadIcon();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case COMPLETE_INFO_HEADER_PICK_PHOTO: //调用相册
                    // The gallery returns the chosen image's Uri in the result data, which becomes
                    // the crop input.
                    startPhotoZoom(data.getData());
                    break;
                case SELECT_PIC_BY_TAKE_PHOTO: //拍照
                    // The camera path has no result data to read, so the Uri stored by takePhoto
                    // is cropped.
                    startPhotoZoom(uri);
                    break;
            }
        }
    }

    @OnClick({R.id.headPhotoImg, R.id.tv_userinfo_nickname, R.id.iv_userinfo_set_sex, R.id.tv_child_age, R.id.iv_child_set_sex, R.id.tv_my_signture, R.id.title_left_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.headPhotoImg:
                // Avatar changes need a signed-in user (id greater than 0). If any permission is
                // missing, an explaining dialog is shown first, and only its confirm button
                // (tv_commit) requests the permissions; the picker is not opened in that case.
                if (null != mDialogPicSelect && PreferencesManager.getUserId() > 0) {
                    if (EasyPermissions.hasPermissions(this, permissions)) {
                        mDialogPicSelect.show();
                    } else {
                        final CommonDialog mCommonDialog = new CommonDialog(UserInfoActivity.this, "权限申请", "为更换您的头像或发布图片/视频使用", "拒绝", "确定");
                        mCommonDialog.setCallBack(new DialogClickListener() {
                            @Override
                            public void onClick(int viewId) {
                                switch (viewId) {
                                    case R.id.tv_commit:
                                        //Pemission
                                        EasyPermissions.requestPermissions(UserInfoActivity.this,
                                                "为更换您的头像或发布图片/视频使用",
                                                android.R.string.ok, android.R.string.cancel, 1010, permissions);
                                        mCommonDialog.dismiss();
                                        break;

                                }

                            }
                        });
                        mCommonDialog.show();
                    }
                }
                break;
            case R.id.title_left_back:
                onBack();
                break;
            case R.id.tv_userinfo_nickname:
                // Nickname and signature share one editor; the isEditNickName extra decides the
                // title and content here and the label updated on return.
                Intent updateUserInfoIntent = new Intent(UserInfoActivity.this, UpdateUserInfoActivity.class);
                updateUserInfoIntent.putExtra("isEditNickName", true);
                updateUserInfoIntent.putExtra("title", getString(R.string.userinfo_my_nickname));
                updateUserInfoIntent.putExtra("content", StringUtils.isStrEmptyInit(PreferencesManager.getNickName()));
                startActivityForResult(updateUserInfoIntent, UPDATE_USER_INFO);
                break;
            case R.id.iv_userinfo_set_sex:
                // Flips the stored value, 0 becoming 1 and anything else becoming 0; the
                // preference itself changes only after the server confirms.
                if (PreferencesManager.getSex() == 0) {
                    mSex = 1;
                } else {
                    mSex = 0;
                }
                updateUserInfo(true, false, false);
                break;
            case R.id.tv_child_age:
                // Dates run from 1990 to the current year, starting at today; the picked date text
                // gets " 00:00:00" appended before it is sent.
                pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                pvTime.setRange(1990, TimeUtils.getCurrentYear());
                pvTime.setTime(new Date());
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(TimeUtils.getTime(date))
                                .append(" 00:00:00");
                        mBabyBornTime = stringBuffer.toString();
                        updateUserInfo(false, true, false);
                    }
                });
                break;
            case R.id.iv_child_set_sex:
                // Same flip as the user's sex: stored 0 sends 1, anything else sends 0.
                if (PreferencesManager.getBabySex() == 0) {
                    mBabySex = 1;
                } else {
                    mBabySex = 0;
                }
                updateUserInfo(false, false, true);
                break;
            case R.id.tv_my_signture:
                Intent updateSigntureIntent = new Intent(UserInfoActivity.this, UpdateUserInfoActivity.class);
                updateSigntureIntent.putExtra("isEditNickName", false);
                updateSigntureIntent.putExtra("title", getString(R.string.userinfo_my_userinfo_signture));
                updateSigntureIntent.putExtra("content", StringUtils.isStrEmptyInit(PreferencesManager.getPersonSigna()));
                startActivityForResult(updateSigntureIntent, UPDATE_USER_INFO);
                break;
        }

    }

    /**
     * 更新用户信息 (updateSex 修改性别 , updateBabyAge 婴儿出生年月  ，updateBabySex 婴儿性别)
     */
    private void updateUserInfo(boolean updateSex, boolean updateBabyAge, boolean updateBabySex) {
        // The id is always sent; because of the else-if chain only the first true argument adds a
        // field, so each request changes one field.
        int userId = PreferencesManager.getUserId();
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url("https://api.example/userInfoClient/updateUserInfoById");

        postFormBuilder.addParams("id", userId);
        mIsUpdateSex = false;
        mIsUpdateBabyAge = false;
        mIsUpdateBabySex = false;
        if (updateSex) {
            postFormBuilder.addParams("sex", mSex);
            mIsUpdateSex = true;
        } else if (updateBabyAge) {
            postFormBuilder.addParams("babyBornTime", StringUtils.isStrEmptyInit(mBabyBornTime));
            mIsUpdateBabyAge = true;
        } else if (updateBabySex) {
            postFormBuilder.addParams("babySex", mBabySex);
            mIsUpdateBabySex = true;
        }
        // UpdateUserInfoCallBack applies the change to preferences and views only on a successful
        // answer.
        postFormBuilder.build()
                .execute(new UpdateUserInfoCallBack());
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Starts the system crop screen for a 1:1 square scaled to 640 by 640. With return-data
        // false, the result is written to the output Uri instead of being returned in the Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // From Android N the input can be a content Uri, so the crop app is granted read and write
        // access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        // 将剪切的图片保存到目标Uri中
        this.uri = Uri.parse("file://" + FileUtils.TT_DOWNLOAD_ROOT
                + "temp" + ".jpg");

        intent.putExtra("output", this.uri);
        startActivityForResult(intent, CROP_PHOTO);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key goes through onBack so the result is set before finishing; the super call
        // still runs afterwards.
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                onBack();
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // The result is set only when something changed; otherwise the caller gets the default
        // result.
        if (mUserInfoUpdate) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * 更新用户信息回调接口
     */
    private class UpdateUserInfoCallBack extends Callback<UserInfoModule> {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mCustomDialog = CustomDialog.createDialog(UserInfoActivity.this, false, "正在修改...");
            mCustomDialog.show();
        }

        @Override
        public UserInfoModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as text; an empty body gives null, which onResponse ignores
            // apart from closing the dialog.
            String responseText = response.body().string();

            if (!StringUtils.isStringEmpty(responseText)) {
                return JSON.parseObject(responseText, UserInfoModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Network failures only close the progress dialog; no message is shown and nothing is
            // stored.
            if (null != mCustomDialog) {
                mCustomDialog.dismiss();
            }
        }

        @Override
        public void onResponse(UserInfoModule response, int id) {
            if (null != mCustomDialog) {
                mCustomDialog.dismiss();
            }
            if (null != response) {
                // Appending "" turns a null message into the text "null".
                String msg = response.getMessage() + "";
                // The change is applied only when isSuccess is true, the code is 1 and
                // userInfoCustom is present; a reply that is not a success shows the server
                // message instead.
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        // Any exception here, such as a null data bean or an unparsable date, is
                        // swallowed, so preferences and views stay as they were from that point
                        // on.
                        try {
                            UserInfoModule.DataBean dataBean = response.getData();
                            if (dataBean.getUserInfoCustom() != null) {
                                mUserInfoUpdate = true;
                                if (mIsUpdateBabyAge) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    // Parsed with the same pattern the picker text was built for,
                                    // so "yyyy-MM-dd 00:00:00" becomes midnight of the picked day
                                    // in milliseconds.
                                    long time = format.parse(mBabyBornTime).getTime();
                                    PreferencesManager.setBabyAge(time);
                                    int babyAge = TimeUtils.getBabyAge(time);
                                    mTvChildAge.setText(babyAge + getString(R.string.age));
                                } else {
                                    if (mIsUpdateSex) {
                                        PreferencesManager.setSex(mSex);
                                        mTvUserinfoSex.setText(mSex == 0 ?
                                                getString(R.string.userinfo_my_sex_girl) : getString(R.string.userinfo_my_sex_boy));
                                        mIvUserinfoSetSex.setBackgroundResource(mSex == 0 ? R.mipmap.ic_switch_button : R.mipmap.ic_switch_button_bg);
                                    } else if (mIsUpdateBabySex) {
                                        PreferencesManager.setBabySex(mBabySex);
                                        mTvChildSex.setText(mBabySex == 0 ? getString(R.string.userinfo_my_sex_girl) : getString(R.string.userinfo_my_sex_boy));
                                        mIvChildSetSex.setBackgroundResource(mBabySex == 0 ? R.mipmap.ic_switch_button : R.mipmap.ic_switch_button_bg);

                                    }
                                }

                            }
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    EasyToast.showShort(msg);
                }
            }
        }
    }

    /**
     * 上传头像回调接口
     */
    private class UpdateUserHeadCallBack extends Callback<UserInfoModule> {

        @Override
        public void onBefore(Request request, int id) {
            // Unlike UpdateUserInfoCallBack, this one does not call super.onBefore.
            mCustomDialog = CustomDialog.createDialog(UserInfoActivity.this, false, "正在上传...");
            mCustomDialog.show();
        }

        @Override
        public UserInfoModule parseNetworkResponse(Response response, int id) throws Exception {
            String responseText = response.body().string();

            if (!StringUtils.isStringEmpty(responseText)) {
                return JSON.parseObject(responseText, UserInfoModule.class);
            }
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (null != mCustomDialog) {
                mCustomDialog.dismiss();
            }
        }

        @Override
        public void onResponse(UserInfoModule response, int id) {
            if (null != mCustomDialog) {
                mCustomDialog.dismiss();
            }
            if (null != response) {
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        UserInfoModule.DataBean dataBean = response.getData();
                        if (dataBean != null && dataBean.getUserInfoCustom() != null) {
                            mUserInfoUpdate = true;
                            //保存头像
                            PreferencesManager.setHeadImageUrl(dataBean.getUserInfoCustom().getHeadimgUrl());
                            // The local cropped bitmap is shown instead of downloading the new URL
                            // again; afterwards the crop output under the download root is
                            // deleted.
                            if (null != mBmp) {
                                mHeadPhotoImg.setImageBitmap(mBmp);
                            }
                            //删除上传文件
                            FileUtils.deleteFile(FileUtils.TT_DOWNLOAD_ROOT
                                    + "temp" + ".jpg");
                        }
                    }
                }
            }
        }
    }

}
