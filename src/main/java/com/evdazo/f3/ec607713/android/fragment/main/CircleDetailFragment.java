/*
 * Shows the detail page for one circle: a header with name, icon, follower and topic counts and a
 * follow button, above a tab indicator and a ViewPager of topic pages. The circle id and name come
 * from the fragment arguments. Cached circle info from CircleDetailDM fills the header first, then
 * CircleHM fetches fresh info, which is written back to the cache and redrawn. Follow and unfollow
 * requests change UserCollectDB and the shown count only when the server answers with code 1. Two
 * AnimatorSets collapse or expand the header, and a local broadcast makes the pager refresh its
 * tabs.
 */
package com.evdazo.f3.ec607713.android.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.TabPageIndicator;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.activity.CircleSendTopicActivity;
import com.evdazo.f3.ec607713.android.adapter.vpadapter.CircleDetailVpAdapter;
import com.evdazo.f3.ec607713.android.base.BaseFragment;
import com.evdazo.f3.ec607713.android.module.CommonModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleInfoModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.TextUtil;
import com.evdazo.f3.ec607713.android.utils.Utils;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle.CircleDetailDM;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.user.UserCollectDB;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;

import okhttp3.Call;
import okhttp3.Response;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 圈子详情页
 */
public class CircleDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Public so other code can read it; if the arguments hold no "circleName", the value already
     * in this field is kept.
     */
    public String mCircleName;
    /**
     * Request code passed to startActivityForResult for the send-topic screen and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_SEND = 110;
    private TabPageIndicator mFragmentCircleIndicator;
    private ViewPager mFragmentCircleVp;
    private GifImageView mIvSendTopic;

    /**
     * Circle id read from the arguments, -1 when absent; it is the key for the cache, every
     * network call, UserCollectDB and the pager adapter.
     */
    private int mId;
    private CircleDetailDM mDetailDM;
    /**
     * Stays null until either the cache or the network supplies data; whether it is null also
     * decides between saving and updating the cache row.
     */
    private CircleInfoModule.DataBean.CircleInfoBean mCircleInfo;
    private LocalBroadcastManager mLocalBroadcastManager;
    private UpDataBroast mUpDataBroast;
    private CircleDetailVpAdapter mCircleDetailVpAdapter;

    @Override
    public void initActivityData(Activity activity) {
        // getArguments() must be non-null, because the bundle is used without a check.
        super.initActivityData(activity);
        Bundle arguments = getArguments();
        mId = arguments.getInt("id", -1);
        mCircleName = arguments.getString("circleName", mCircleName);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // The title views are looked up from mRootView, and initTitleAnim uses fields set by
        // ButterKnife.bind in initView, so this must run after initView.
        mTitleTvName = (TextView) mRootView.findViewById(R.id.title_tv_name);
        mTitleLeftBack = mRootView.findViewById(R.id.title_left_back);
        mTitleRoot = mRootView.findViewById(R.id.title_root);
        // Same colour that initData passes to setSystemTitleColor, so the title bar and system bar
        // match.
        mTitleRoot.setBackgroundColor(getResources().getColor(R.color.circle_detail_bg));
        titleExitOnclick(mTitleLeftBack);
        initTitleAnim();
    }

    @BindView(R.id.title_tv_name)
    TextView mTitleTvName;
    @BindView(R.id.title_left_back)
    View mTitleLeftBack;
    @BindView(R.id.head_view_info)
    LinearLayout mHeadViewInfo;
    @BindView(R.id.head_view_circle_detail_name)
    TextView mHeadviewCircleDetailName;
    @BindView(R.id.head_view_circle_detail_follow)
    TextView mHeadviewCircleDetailFollow;
    @BindView(R.id.head_view_circle_detail_icon)
    RoundedImageView mHeadviewCircleDetailIcon;
    @BindView(R.id.head_view_circle_detail_followcount)
    TextView mHeadviewCircleDetailFollowcount;
    @BindView(R.id.head_view_circle_detail_topiccount)
    TextView mHeadviewCircleDetailTopiccount;
    @BindView(R.id.head_view_circle_detail_advert)
    ImageView mHeadviewCircleDetailAdvert;
    @BindView(R.id.head_view_circle_detail_advertclose)
    ImageView mHeadviewCircleDetailAdvertclose;
    @BindView(R.id.head_view_root)
    LinearLayout mHeadViewRoot;
    private View mTitleRoot;

    @Override
    public void initListener() {
        super.initListener();
        mIvSendTopic.setOnClickListener(this);
        mFragmentCircleVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The receiver registered here is unregistered in onDestroy; without that it would keep a
        // reference to this fragment.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        mUpDataBroast = new UpDataBroast();
        IntentFilter intentFilter = new IntentFilter("com.evdazo.f3.ec607713.android.updatatopictabs");
        mLocalBroadcastManager.registerReceiver(mUpDataBroast, intentFilter);
    }

    private GifDrawable mGifDrawable;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_circle_detail, container, false);
        mIvSendTopic = (GifImageView) inflate.findViewById(R.id.iv_send_topic);
        mFragmentCircleVp = (ViewPager) inflate.findViewById(R.id.fragment_circle_detail_vp);
        // Keeps pages up to three positions away from the current one alive, so switching tabs
        // does not rebuild them.
        mFragmentCircleVp.setOffscreenPageLimit(3);
        mFragmentCircleIndicator = (TabPageIndicator) inflate.findViewById(R.id.fragment_circle_detail_indicator);
        ButterKnife.bind(this, inflate);
        mDetailDM = new CircleDetailDM(getActivity());
        // The cast assumes the layout gives this GifImageView a GIF drawable; the animation starts
        // here and is stopped and recycled in onDestroy.
        mGifDrawable = (GifDrawable) mIvSendTopic.getDrawable();
        mGifDrawable.start();
        return inflate;
    }

    @Override
    public void initAdapter() {
        mCircleDetailVpAdapter = new CircleDetailVpAdapter(getActivity(), mId, mCircleName, getAppFragmentManager(), this);
        // TabPageIndicator reads its tabs from the pager's adapter, so the adapter has to be set
        // before setViewPager is called.
        mFragmentCircleVp.setAdapter(mCircleDetailVpAdapter);
        mFragmentCircleIndicator.setViewPager(mFragmentCircleVp);
    }

    @Override
    protected void initData() {
        setSystemTitleColor(R.color.circle_detail_bg);
        // Cached info is shown at once if present; the request below then replaces it with the
        // server's data.
        mCircleInfo = mDetailDM.getDatasFromDb(mId);
        if (mCircleInfo != null) {
            setHeadData();
        }
        CircleHM.postCircleDetail(new CircleInfoCallBack(), mId);
    }

    @Override
    public void onClick(View v) {
        OnClickSoundUtil.playOnClickSound();
        boolean checkLoginState;
        switch (v.getId()) {
            case R.id.iv_send_topic:
                // When checkLoginState returns true the click ends here and no send screen opens.
                checkLoginState = PreferencesManager.checkLoginState(getActivity());
                if (checkLoginState) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CircleSendTopicActivity.class);
                intent.putExtra("circleId", mId);
                // A successful send comes back through onActivityResult with REQUEST_SEND.
                startActivityForResult(intent, REQUEST_SEND);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the follow state from the local UserCollectDB record: not collected sends a follow
     * request, collected sends an unfollow request. The header changes only in the matching
     * callback after the server answers.
     */
    public void onClick() {
        boolean checkLoginState = PreferencesManager.checkLoginState(getActivity());
        if (checkLoginState) {
            return;
        }
        boolean focusCircle = UserCollectDB.isCollectCircle(mId);
        if (!focusCircle) {
            CircleHM.focusCircle(mId, new FocusCircleCallBack());
        } else {
            CircleHM.cancelFocusCircle(mId, new CancelFocusCircleCallBack());
        }
    }

    /**
     * The follow button text comes from the local UserCollectDB record, not from the server
     * response; CircleInfoCallBack updates that record before calling this.
     */
    private void setHeadData() {
        if (mCircleInfo != null) {
            mHeadviewCircleDetailName.setText(mCircleInfo.getName());
            setCollectCount();
            mHeadviewCircleDetailTopiccount.setText(getString(R.string.circle_topic_topic_count, TextUtil.changeCount(mCircleInfo.getArticleCount())));
            setHeadIcon();
            setTextCollect(UserCollectDB.isCollectCircle(mId));
        }
    }

    /**
     * Requires mCircleInfo to be non-null; the follow callbacks call it after changing the count
     * locally.
     */
    public void setCollectCount() {
        mHeadviewCircleDetailFollowcount.setText(getString(R.string.circle_topic_follow_count, TextUtil.changeCount(mCircleInfo.getFollowCount())));
    }

    private void setHeadIcon() {
        String url = mCircleInfo.getUrl();
        // An empty or null URL falls through to the default image; otherwise the remote image is
        // fitted to the view.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(getActivity())
                    .load(url)
                    .fit()
                    .into(mHeadviewCircleDetailIcon);
            return;
        }
        Picasso.with(getActivity())
                .load(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .fit()
                .into(mHeadviewCircleDetailIcon);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGifDrawable.reset();
        mGifDrawable.recycle();
        setSystemTitleColor(R.color.title_bg);
        if (mUpDataBroast != null) {
            mLocalBroadcastManager.unregisterReceiver(mUpDataBroast);
            mUpDataBroast = null;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and the send case expects data to carry a serialized
        // TopicModule under "module".
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEND:
                    // Moves to the second page before the new topic is added there.
                    mFragmentCircleVp.setCurrentItem(1);
                    TopicModule module = (TopicModule) data.getSerializableExtra("module");
                    try {
                        // Any exception from the adapter is printed and swallowed, so a failed
                        // insert leaves the page as it was.
                        mCircleDetailVpAdapter.addNewTopic(module);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void setTextCollect(boolean focusCircle) {
        if (focusCircle) {
            mHeadviewCircleDetailFollow.setText("已关注");
            return;
        }

        mHeadviewCircleDetailFollow.setText("+ 关注");
    }

    /**
     * Drives the height of mTitleRoot from the integer value of mUpAnim or mDownAnim.
     */
    ValueAnimator.AnimatorUpdateListener mAnimListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = mTitleRoot.getLayoutParams();
            layoutParams.height = animatedValue;
            mTitleRoot.setLayoutParams(layoutParams);
        }
    };

    /**
     * The collapse set and the expand set; both stay null until the first pre-draw of
     * mHeadViewRoot builds them.
     */
    private AnimatorSet mAnimatorUpSet;
    private AnimatorSet mAnimatorDownSet;
    private ValueAnimator mUpAnim;
    private ValueAnimator mDownAnim;

    /**
     * The title root moves between 30dp and 0 with mUpAnim and mDownAnim. The other animations
     * need measured sizes, so they are built in a pre-draw listener once mHeadViewRoot and the
     * name view have been laid out.
     */
    private void initTitleAnim() {
        int defaultHeight = Utils.dip2px(30);
        mHeadViewInfo.setAnimationCacheEnabled(false);
        mUpAnim = ValueAnimator.ofInt(defaultHeight, 0);
        mUpAnim.addUpdateListener(mAnimListener);
        mDownAnim = ValueAnimator.ofInt(0, defaultHeight);
        mDownAnim.addUpdateListener(mAnimListener);

        mHeadViewRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed only on JELLY_BEAN and later; on older versions it stays
                // registered and runs again on every pre-draw.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mHeadViewRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                int finalHeight = Utils.dip2px(48);
                //头View head view root 的变化动画
                ValueAnimator headViewAnim = ObjectAnimator.ofInt(mHeadViewRoot.getHeight(), finalHeight);
                headViewAnim.addUpdateListener(mTitleRootAnimListener);

                ValueAnimator headViewAnim_down = ObjectAnimator.ofInt(finalHeight, mHeadViewRoot.getHeight());
                headViewAnim_down.addUpdateListener(mTitleRootAnimListener);

                int iconBigSize = Utils.dip2px(65);
                int iconSmallSize = finalHeight - 60;
                ValueAnimator.ofInt(iconBigSize, iconSmallSize).addUpdateListener(mIconAnimListener);
                ValueAnimator.ofInt(iconSmallSize, iconBigSize).addUpdateListener(mIconAnimListener);
                //计算出 名称应该的位置
                int textNamePadding = Utils.dip2px(15);
                // Horizontal shift that moves the name near the centre of the info row, less a
                // 15dp padding. With an info width of 1080px, a name width of 200px and a padding
                // of 45px: 1080/2 - 200/2 - 45 = 395px. The divisions are integer.
                float widthNew = mHeadViewInfo.getWidth() / 2 - mHeadviewCircleDetailName.getWidth() / 2 - textNamePadding;
                int TextTop = Utils.dip2px(6);
                mAnimatorUpSet = new AnimatorSet();
                // Collapse: the header shrinks, the title root goes to 0, the info row fades out,
                // the icon narrows to 60% width and the name shifts right and down, all at once
                // over 200ms.
                mAnimatorUpSet.playTogether(headViewAnim, mUpAnim, ObjectAnimator.ofFloat(mHeadViewInfo, "alpha", 1f, 0f),
                        ObjectAnimator.ofFloat(mHeadviewCircleDetailIcon, "scaleX", 1f, 0.6f),
                        ObjectAnimator.ofFloat(mHeadviewCircleDetailName, "translationX", 0f, widthNew),
                        ObjectAnimator.ofFloat(mHeadviewCircleDetailName, "translationY", 0f, TextTop)
                );
                mAnimatorUpSet.setDuration(200);
                mAnimatorDownSet = new AnimatorSet();
                // Expand runs the same properties in reverse, with the same duration.
                mAnimatorDownSet.playTogether(headViewAnim_down, mDownAnim, ObjectAnimator.ofFloat(mHeadViewInfo, "alpha", 0f, 1f),
                        ObjectAnimator.ofFloat(mHeadviewCircleDetailIcon, "scaleX", 0.6f, 1f),
                        ObjectAnimator.ofFloat(mHeadviewCircleDetailName, "translationX", widthNew, 0f),
                        ObjectAnimator.ofFloat(mHeadviewCircleDetailName, "translationY", TextTop, 0f)
                );
                mAnimatorDownSet.setDuration(200);

                // Returning false cancels this one drawing pass, so the frame is drawn again with
                // the layout already measured.
                return false;
            }
        });
    }

    /**
     * true means expanded. The field is static, so all instances of the fragment share one value.
     */
    public static boolean mTitleState = true;

    /**
     * true plays the expand set and false the collapse set; a call with the current state does
     * nothing. The opposite set is cancelled first so two sets never drive the same properties.
     * Both sets must already be built by the pre-draw listener.
     */
    public void changeTitleState(boolean state) {
        if (state == mTitleState) {
            return;
        }
        if (state) {
            mAnimatorUpSet.cancel();
            mAnimatorDownSet.start();
        } else {
            mAnimatorDownSet.cancel();
            mAnimatorUpSet.start();
        }
        mTitleState = state;
    }

    /**
     * Sets the height of the header root on each frame of headViewAnim and headViewAnim_down.
     */
    ValueAnimator.AnimatorUpdateListener mTitleRootAnimListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = mHeadViewRoot.getLayoutParams();
            layoutParams.height = animatedValue;
            mHeadViewRoot.setLayoutParams(layoutParams);
        }
    };

    /**
     * Keeps the icon square by setting its width and height to the same animated value.
     */
    ValueAnimator.AnimatorUpdateListener mIconAnimListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = mHeadviewCircleDetailIcon.getLayoutParams();
            layoutParams.height = animatedValue;
            layoutParams.width = animatedValue;
            mHeadviewCircleDetailIcon.setLayoutParams(layoutParams);
        }
    };

    /**
     * Handles the circle detail request sent in initData and updates the cache, the local follow
     * record and the header.
     */
    class CircleInfoCallBack extends Callback<CircleInfoModule> {

        @Override
        public CircleInfoModule parseNetworkResponse(Response response, int id) throws Exception {
            // The body can be read only once, so it is kept in a local string.
            String string = response.body().string();
            CircleInfoModule circleInfoModule = null;
            if (!TextUtils.isEmpty(string)) {
                circleInfoModule = JSON.parseObject(string, CircleInfoModule.class);
            } else {
                // An empty body reports a network error and returns null, which onResponse also
                // rejects.
                onError(null, null, 1);
            }
            return circleInfoModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CircleInfoModule response, int id) {

            // mDestroyState is checked so that a reply arriving after the fragment is gone does
            // not touch its views or the cache.
            if (response == null || !response.isSuccess() || mDestroyState) {
                onError(null, null, 1);
                return;
            }
            CircleInfoModule.DataBean.CircleInfoBean circleInfo = response.getData().getCircleInfo();
            CircleInfoModule.DataBean data = response.getData();
            int isAttentionCircle = data.getIsAttentionCircle();
            // A positive isAttentionCircle means the user follows the circle, so a local collect
            // record is saved; otherwise it is removed using the id the server returned.
            if (isAttentionCircle > 0) {
                setTextCollect(true);
                CollectCircle collectCircle = CollectCircle.createModule(circleInfo);
                UserCollectDB.saveCollectCircle(collectCircle);
            } else {
                UserCollectDB.cancleCollectCircle(response.getData().getCircleInfo().getId());
            }
            // A null mCircleInfo means initData found no cached row, so a new row is saved;
            // otherwise the existing one is updated.
            if (mCircleInfo == null) {
                mDetailDM.saveDatasToDb(mId, circleInfo);
            } else {
                mDetailDM.updataToDb(mId, circleInfo);
            }
            mCircleInfo = circleInfo;
            setHeadData();
        }
    }

    /**
     * Handles the unfollow request sent from onClick().
     */
    public class CancelFocusCircleCallBack extends Callback<CommonModule> {


        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public CommonModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            CommonModule commonModule = null;
            if (!TextUtils.isEmpty(string)) {
                commonModule = JSON.parseObject(string, CommonModule.class);
            }
            return commonModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CommonModule response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    // Only code 1 counts as done; any other reply leaves the local record and the
                    // header as they were.
                    if (response.getCode() == 1) {
                        UserCollectDB.cancleCollectCircle(mId);
                        // The count is lowered locally instead of being fetched again, and
                        // mCircleInfo must be non-null here.
                        mCircleInfo.setFollowCount(mCircleInfo.getFollowCount() - 1);
                        setCollectCount();
                        setTextCollect(false);
                    }
                }
            }
        }
    }

    /**
     * Handles the follow request sent from onClick(); it mirrors CancelFocusCircleCallBack.
     */
    public class FocusCircleCallBack extends Callback<CommonModule> {


        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public CommonModule parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            CommonModule commonModule = null;
            if (!TextUtils.isEmpty(string)) {
                commonModule = JSON.parseObject(string, CommonModule.class);
            }
            return commonModule;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CommonModule response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    if (response.getCode() == 1) {
                        // The collect record is built from mCircleInfo, which must already be
                        // loaded when the follow request answers.
                        CollectCircle collectCircle = CollectCircle.createModule(mCircleInfo);
                        mCircleInfo.setFollowCount(mCircleInfo.getFollowCount() + 1);
                        setCollectCount();
                        UserCollectDB.saveCollectCircle(collectCircle);
                        setTextCollect(true);
                    }
                }
            }
        }
    }

    /**
     * Receives the tab update broadcast registered in initListener and asks the adapter to rebuild
     * its tabs; the broadcast is ignored while no adapter exists yet.
     */
    public class UpDataBroast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mCircleDetailVpAdapter != null) {
                mCircleDetailVpAdapter.upDataTabs();
                Logger.d("收到了更新通知");
            }
        }
    }

}
