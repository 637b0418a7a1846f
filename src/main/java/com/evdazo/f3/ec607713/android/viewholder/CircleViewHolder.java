/*
 * Shows one circle in a list row, with its icon, name, topic count, follow count and a follow
 * button, and lets the user follow or unfollow it. setData fills the views and reads the followed
 * state from UserCollectDB; a click re-checks that state and sends either a follow or an unfollow
 * request through CircleHM. Each callback captures the row's data object when it is created. On a
 * successful reply it changes that object's follow count and the local store, then refreshes the
 * views only if the row still shows the same object.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.evdazo.f3.ec607713.android.R;
import com.evdazo.f3.ec607713.android.base.BaseViewHolder;
import com.evdazo.f3.ec607713.android.module.CommonModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.OnClickSoundUtil;
import com.evdazo.f3.ec607713.android.utils.TextUtil;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.user.UserCollectDB;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;

import okhttp3.Call;
import okhttp3.Response;

public class CircleViewHolder extends BaseViewHolder<CircleRecomModule.DataBean.PageInfoBean> {
    private final CancelFocusCircleCallBack mCancelFocusCircleCallBack = new CancelFocusCircleCallBack();

    @BindView(R.id.item_search_circle_icon)
    ImageView mItemSearchCircleIcon;
    @BindView(R.id.item_search_circle_name)
    TextView mItemSearchCircleName;
    @BindView(R.id.item_search_follow_count)
    TextView mItemSearchFollowCount;
    @BindView(R.id.item_search_topic_count)
    TextView mItemSearchTopicCount;
    @BindView(R.id.item_search_right_arrow)
    ImageView mItemSearchRightArrow;
    @BindView(R.id.item_search_collect)
    TextView mItemSearchCollect;
    /**
     * Captured by the click handler and by the unfollow callback; each callback keeps the id that
     * was current when it was made.
     */
    private int mId;

    public CircleViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        // Inflated with no parent; ButterKnife fills the @BindView fields from this view before
        // any setData call uses them.
        View view = View.inflate(mContext, R.layout.item_search_circle, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setData(CircleRecomModule.DataBean.PageInfoBean data, int
            position) {
        super.setData(data, position);

        String url = data.getUrl();
        // An empty or null URL skips the load entirely, so no error drawable is set either;
        // otherwise Picasso fits the image to the view and shows shape_default_bg if loading
        // fails.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(mContext).load(url).error(R.drawable.shape_default_bg).fit().into(mItemSearchCircleIcon);
        }

        // Followed state comes from the local UserCollectDB by circle id, not from any field of
        // data.
        boolean state = UserCollectDB.isCollectCircle(data.getId());
        changeTvState(state);

        mItemSearchCircleName.setText(data.getName());
        // The count goes through TextUtil.changeCount before it is inserted into the string
        // resource.
        mItemSearchTopicCount.setText(mContext.getString(R.string.circle_topic_topic_count, TextUtil.changeCount(data.getArticleCount())));
        setCollectCount(data.getFollowCount());
        // Set before the click listener is attached; the listener reads this field at click time,
        // so it follows the latest setData.
        mId = data.getId();

        changeTvState(UserCollectDB.isCollectCircle(mId));
        // A new listener replaces the previous one on every bind.
        mItemSearchCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickSoundUtil.playOnClickSound();
                // When checkLoginState returns true, the click ends here and no request is sent;
                // the sound has already played by then.
                if (PreferencesManager.checkLoginState(mContext)) {
                    return;
                }

                // The branch is chosen from the store at click time, not from the label, so it
                // matches whatever the last successful reply saved.
                if (!UserCollectDB.isCollectCircle(mId)) {
                    CircleHM.focusCircle(mId, new FocusCircleCallBack());
                } else {
                    // A fresh callback is made here, as for follow; each keeps the row data from
                    // when the request was sent.
                    CircleHM.cancelFocusCircle(mId, new CancelFocusCircleCallBack());
                }
            }
        });
    }

    /**
     * true shows the gray background with the label 已关注 and false the yellow one with 关注; only the
     * text and background change.
     */
    public void changeTvState(boolean state) {
        if (state) {
            mItemSearchCollect.setBackgroundResource(R.drawable.shape_circular_gray);
            mItemSearchCollect.setText("已关注");
        } else {
            mItemSearchCollect.setBackgroundResource(R.drawable.shape_circular_yellow);
            mItemSearchCollect.setText("关注");
        }
    }

    /**
     * The count is formatted with TextUtil.changeCount into circle_topic_follow_count.
     */
    public void setCollectCount(int count) {
        mItemSearchFollowCount.setText(mContext.getString(R.string.circle_topic_follow_count, TextUtil.changeCount(count)));
    }

    public class FocusCircleCallBack extends Callback<CommonModule> {
        /**
         * Captured when the callback is built, which is at click time, so the reply updates the
         * item that was clicked even if the row has since been rebound.
         */
        private final CircleRecomModule.DataBean.PageInfoBean mTargetData = mData;

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public CommonModule parseNetworkResponse(Response response, int id) throws Exception {
            // An empty body gives null instead of a parse, and onResponse then treats null as a
            // failure.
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
            // Success needs all three: a parsed body, isSuccess() true and code 1. Anything else
            // leaves the data, the store and the views unchanged.
            if (response != null && response.isSuccess() && response.getCode() == 1) {
                CollectCircle collectCircle = CollectCircle.createModule(mTargetData);
                // The count on the item object changes even if the row has moved on, so rebinding
                // that item later shows it; for example, 12 becomes 13.
                mTargetData.setFollowCount(mTargetData.getFollowCount() + 1);
                UserCollectDB.saveCollectCircle(collectCircle);
                // Identity check against the current mData: if the row was rebound to another item
                // in the meantime, its views are left alone.
                if (mTargetData == mData) {
                    setCollectCount(mTargetData.getFollowCount());
                    changeTvState(true);
                }
            }
        }
    }

    public class CancelFocusCircleCallBack extends Callback<CommonModule> {
        private final CircleRecomModule.DataBean.PageInfoBean mTargetData = mData;

        /**
         * Snapshot of mId taken at creation, used for the store removal even if mId changes before
         * the reply arrives.
         */
        private final int mTargetId = mId;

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
            if (response != null && response.isSuccess() && response.getCode() == 1) {
                // Removes by the id that was current when the request was sent.
                UserCollectDB.cancleCollectCircle(mTargetId);
                // Mirrors the follow case: for example, 13 becomes 12 on the item object before
                // the same-item check decides whether the views refresh.
                mTargetData.setFollowCount(mTargetData.getFollowCount() - 1);
                if (mTargetData == mData) {
                    setCollectCount(mTargetData.getFollowCount());
                    changeTvState(false);
                }
            }
        }
    }
}
