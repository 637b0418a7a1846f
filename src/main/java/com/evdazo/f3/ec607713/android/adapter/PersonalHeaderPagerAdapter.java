/*
 * Supplies the pages of the profile header pager: page 0 shows either a register/login prompt or
 * the logged-in user's nickname, avatar and gender icon, and page 1 shows the personal signature.
 * Login state comes from PreferencesManager, where a user id above zero means logged in. Each
 * page's views are stored in fields when the page is built, and the public setters write straight
 * into those fields. So setUserInfo, setUserNickName and setUpdateHead need page 0 built first,
 * and setUserSigna needs page 1. One caller-supplied click listener serves the login text, user
 * info area, avatar and signature.
 */
package com.evdazo.f3.ec607713.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.customview.CircleImageView;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;

/**
 * 功能描述：个人中心顶部的Pager 加载ViewPager
 */
public class PersonalHeaderPagerAdapter extends PagerAdapter {

    private Context mContext;
    private int mPageCount = 1;
    /**
     * The view fields below are reassigned each time their page is instantiated, so they refer to
     * the latest copy of that page.
     */
    private RelativeLayout rlRegisterLogin;
    private LinearLayout llPersonalInfo;
    private TextView mTvPersonalLogin;
    private CircleImageView headPhoto;
    private TextView tvSignature;
    private TextView tvUserName;
    private ImageView ivGender;
    private RelativeLayout mUserInfoLayout;
    private View.OnClickListener mOnClickListener;

    public PersonalHeaderPagerAdapter(Context context, int pageCount, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mPageCount = pageCount;
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return mPageCount;
    }

    /**
     * instantiateItem returns the page view itself as its key, so an identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        switch (position) {
            case 0: {
                // A value above zero selects the logged-in layout below.
                int userId = PreferencesManager.getUserId();
                view = View.inflate(mContext, R.layout.activity_personal_header_1, null);
                rlRegisterLogin = (RelativeLayout) view.findViewById(R.id.rl_personal_register_login);
                tvUserName = (TextView) view.findViewById(R.id.tv_username);
                ivGender = (ImageView) view.findViewById(R.id.iv_gender);
                headPhoto = (CircleImageView) view.findViewById(R.id.headPhoto);
                mTvPersonalLogin = (TextView) view.findViewById(R.id.tv_personal_login);
                llPersonalInfo = (LinearLayout) view.findViewById(R.id.ll_peronal_info);
                mUserInfoLayout = (RelativeLayout) view.findViewById(R.id.userInfoLayout);
                mTvPersonalLogin.setOnClickListener(mOnClickListener);
                mUserInfoLayout.setOnClickListener(mOnClickListener);
                headPhoto.setOnClickListener(mOnClickListener);

                if (userId > 0) {
                    rlRegisterLogin.setVisibility(View.GONE);
                    llPersonalInfo.setVisibility(View.VISIBLE);
                    // Also forces the logged-in layout and fills the nickname and avatar from
                    // stored preferences.
                    setUserInfo(PreferencesManager.getNickName(), PreferencesManager.getHeadImageUrl());
                    // Hidden first so that an unknown sex value shows no icon: 1 shows the male
                    // icon, 0 the female icon, and any other value stays invisible.
                    ivGender.setVisibility(View.INVISIBLE);
                    if (PreferencesManager.getSex() == 1) {
                        ivGender.setVisibility(View.VISIBLE);
                        ivGender.setBackgroundResource(R.mipmap.ic_sexy_man);
                    } else if (PreferencesManager.getSex() == 0) {
                        ivGender.setVisibility(View.VISIBLE);
                        ivGender.setBackgroundResource(R.mipmap.ic_sexy_women);
                    }
                } else {
                    llPersonalInfo.setVisibility(View.GONE);
                    rlRegisterLogin.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 1: {
                view = View.inflate(mContext, R.layout.activity_personal_header_2, null);
                tvSignature = (TextView) view.findViewById(R.id.tv_signature);
                // The signature is filled only for a logged-in user; otherwise the text stays as
                // the layout defines it.
                if (PreferencesManager.getUserId() > 0) {
                    setUserSigna(PreferencesManager.getPersonSigna());
                }
                tvSignature.setOnClickListener(mOnClickListener);
            }
            break;
        }
        // The page is added to the pager's container here and removed again in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * 描述：设置用户昵称和头像
     */
    public void setUserInfo(String nickName, String headIcon) {
        // Switches to the logged-in layout regardless of the stored login state.
        rlRegisterLogin.setVisibility(View.GONE);
        llPersonalInfo.setVisibility(View.VISIBLE);
        tvUserName.setText(nickName);
        // The nickname is always set, but the avatar is replaced only when headIcon is a valid
        // URL; otherwise the current image stays.
        if (StringUtils.isUrl(headIcon)) {
            Picasso.with(mContext).load(headIcon).fit().into(headPhoto);
        }
    }

    /**
     * 描述：设置用户昵称
     */
    public void setUserNickName() {
        tvUserName.setText(PreferencesManager.getNickName());
    }

    /**
     * 描述：设置用户新头像
     */
    public void setUpdateHead(Bitmap bitmap) {
        // A null bitmap keeps the current avatar.
        if (null != bitmap) {
            headPhoto.setImageBitmap(bitmap);
        }
    }


    /**
     * 描述：设置用户签名
     */
    public void setUserSigna(String signa) {
        tvSignature.setText(signa);
    }

    /**
     * 设置显示登录界面
     */
    public void setLoginVisible() {
        // Guarded because this may run before page 0 has been built, while these fields are still
        // null.
        if (null != rlRegisterLogin && null != llPersonalInfo) {
            llPersonalInfo.setVisibility(View.GONE);
            rlRegisterLogin.setVisibility(View.VISIBLE);
        }
    }

}
