/*
 * Presenter for a topic detail screen that loads the topic counters, the like list and pages of
 * comments through CircleHM. Each request has its own callback that parses JSON and pushes the
 * result to the TopicDetailI view. Paging sends the id of the last loaded comment while mHasMore
 * stays true. Tapping a comment row sets the reply target, tapping the header row resets it, and
 * sendComment posts with that target. mCountInfo keeps the counters so that a successful comment
 * can raise the review count locally.
 */
package com.evdazo.f3.ec607713.android.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.ec607713.android.customview.pulldownFreshenListView;
import com.evdazo.f3.ec607713.android.module.LikeResult;
import com.evdazo.f3.ec607713.android.module.circle.CircleCommentModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleTopicCountInfo;
import com.evdazo.f3.ec607713.android.module.circle.SendCommentResult;
import com.evdazo.f3.ec607713.android.module.circle.TopicLikeListModule;
import com.evdazo.f3.ec607713.android.utils.EasyToast;
import com.evdazo.f3.ec607713.android.utils.NetUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.httpmanager.CircleHM;
import com.evdazo.f3.ec607713.android.viewinterface.TopicDetailI;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TopicDetailP {
    /**
     * Reply target: id 0, empty name and user 0 mean a top-level comment, as set by a header tap.
     * Before any tap they are 0, null and 0.
     */
    public int mParentId;
    public String mParentName;
    public int mParentUserId;
    /**
     * These callback instances are reused for every comment list and send request.
     */
    CommentListCallback mCommentListCallback = new CommentListCallback();
    SendCommentCallBack mSendCommentCallBack = new SendCommentCallBack();
    /**
     * Null until CountInfoCallback gets a successful response with counter data.
     */
    private CircleTopicCountInfo.DataBean.CircleArticleCountInfoBean mCountInfo;
    private TopicDetailI mView;
    private int mTopicid;
    private int mUserId;
    /**
     * Starts true and is overwritten by each comment page response. Pull-down paging stops once it
     * is false.
     */
    public boolean mHasMore = true;


    public TopicDetailP(TopicDetailI view, int topicid, int userId) {
        mView = view;
        mTopicid = topicid;
        mUserId = userId;
    }

    public void initData() {
        // The three requests go out independently, so their responses can arrive in any order.
        CircleHM.getTopicCountInfo(new CountInfoCallback(), mTopicid);
        CircleHM.getTopicLikeList(new LikeListCallback(), mTopicid);
        // A lastid of 0 with pullDown false loads the first page of comments.
        getCommentList(0, false);
    }

    /**
     * 点赞
     */
    public void like() {
        CircleHM.postTopicLike(new postLikeCallback(), mTopicid);
    }

    class postLikeCallback extends Callback<LikeResult> {
        @Override
        public LikeResult parseNetworkResponse(Response response, int id) throws Exception {
            LikeResult likeResult;
            String result = response.body().string();
            // When checkResponse rejects the body, null is returned and onResponse treats it as a
            // failure.
            if (checkResponse(result)) {
                likeResult = JSON.parseObject(result, LikeResult.class);
            } else {
                return null;
            }
            return likeResult;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(LikeResult response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    // The view shows the like only on a successful result.
                    mView.myLike();
                } else {
                    onError();
                }
            } else {
                onError();
            }
        }
    }

    /**
     * 下拉列表监听
     */
    pulldownFreshenListView.OnPullDowmFreshenListener FreshenListener = new pulldownFreshenListView.OnPullDowmFreshenListener() {
        @Override
        public void pullDowmFreshen() {
            // Paging needs at least one loaded comment, because getListLastId reads the last
            // element of the list.
            if (mView.getCommentListDatas() != null) {
                if (mView.getCommentListDatas().size() > 0) {
                    if (mHasMore) {
                        getCommentList(getListLastId(), true);
                    }
                }
            }
        }
    };

    public pulldownFreshenListView.OnPullDowmFreshenListener getFreshenListener() {
        return FreshenListener;
    }

    /**
     * 请求评论列表
     *
     * @param lastid 最后一条的id
     * @param pullDown 是否为加载更多
     */
    public void getCommentList(int lastid, boolean pullDown) {
        // pullDown tells CircleHM whether this is a next page; mUserId is sent with every request.
        CircleHM.getCommentList(mCommentListCallback, mTopicid, lastid, pullDown, mUserId);
    }


    class CommentListCallback extends Callback<CircleCommentModule> {
        @Override
        public CircleCommentModule parseNetworkResponse(Response response, int id) throws Exception {
            CircleCommentModule module = null;
            String result = response.body().string();
            if (checkResponse(result)) {
                module = JSON.parseObject(result, CircleCommentModule.class);
            }
            return module;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CircleCommentModule response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    List<CircleCommentModule.DataBean.PageInfoBean> list = response.getData().getPageInfo();
                    // The server's flag replaces the local one on each page.
                    mHasMore = response.getData().isHasMore();
                    // On a next page with items and more to come, the footer hint is turned off.
                    // On a first page with zero items it is turned on; for example, an empty first
                    // page gives setFooterHint(true).
                    if (mIsPullDown) {
                        if (list.size() > 0) {
                            if (mHasMore)
                                mView.setFooterHint(false);
                        }
                    } else if (list.size() == 0) {
                        mView.setFooterHint(true);
                    }
                    mView.changeFootViewState(mHasMore);
                    mView.setCommentListData(list, mIsPullDown);
                } else {
                    onError();
                }
            } else {
                onError();
            }
        }
    }

    /**
     * 获取最后一条的Id
     */
    public int getListLastId() {
        // Returns the id of the last loaded comment. An empty list would throw
        // IndexOutOfBoundsException, which the pull-down listener avoids by checking the size
        // first.
        return mView.getCommentListDatas().get(mView.getCommentListDatas().size() - 1).getId();
    }

    class LikeListCallback extends Callback<TopicLikeListModule> {
        @Override
        public TopicLikeListModule parseNetworkResponse(Response response, int id) throws Exception {
            TopicLikeListModule module = null;
            String result = response.body().string();
            if (checkResponse(result)) {
                module = JSON.parseObject(result, TopicLikeListModule.class);
            }
            return module;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(TopicLikeListModule response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    List<TopicLikeListModule.DataBean.PageInfoBean> datas = response.getData().getPageInfo();

                    // The whole like list handed to the view comes from this single page.
                    mView.setLikeListData(datas);
                } else {
                    onError();
                }
            } else {
                onError();
            }
        }
    }

    class CountInfoCallback extends Callback<CircleTopicCountInfo> {
        @Override
        public CircleTopicCountInfo parseNetworkResponse(Response response, int id) throws Exception {
            CircleTopicCountInfo module = null;
            String result = response.body().string();
            // Unlike the other callbacks, only an empty body is rejected here; anything else goes
            // to the JSON parser.
            if (!TextUtils.isEmpty(result)) {
                module = JSON.parseObject(result, CircleTopicCountInfo.class);
            }
            return module;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(CircleTopicCountInfo response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    mCountInfo = response.getData().getCircleArticleCountInfo();
                    // Counters reach the view only when the response carries the inner count
                    // object.
                    if (mCountInfo != null)
                        mView.setCountInfo(mCountInfo.getLikedCount(), mCountInfo.getReviewCount(), mCountInfo.getRewardCount(), mCountInfo.getForwardCount());
                } else {
                    onError();
                }
            } else {
                onError();
            }
        }
    }


    /**
     * 发送评论
     */
    public void sendComment() {
        String commentContent  = mView.getCommentContent();
        // Empty input is ignored silently.
        if (TextUtils.isEmpty(commentContent)) return;
        // Replies to one's own comment are refused with a toast. For a top-level comment
        // mParentUserId is 0, so the post goes through unless the stored user id is also 0.
        if (mParentUserId == PreferencesManager.getUserId()) {
            EasyToast.showShort("不能对自己评论哦");
            return;
        }
        CircleHM.commentTopic(mSendCommentCallBack, mTopicid, commentContent, mParentId, mParentUserId, mParentName);

    }

    public class SendCommentCallBack extends Callback<SendCommentResult> {
        /**
         * Passed to sendSuccess as the new comment; it holds whatever setModule last received and
         * is null if setModule was never called.
         */
        CircleCommentModule.DataBean.PageInfoBean module;

        public void setModule(CircleCommentModule.DataBean.PageInfoBean module) {
            this.module = module;
        }

        @Override
        public SendCommentResult parseNetworkResponse(Response response, int id) throws Exception {
            SendCommentResult module = null;
            String result = response.body().string();
            if (checkResponse(result)) {
                module = JSON.parseObject(result, SendCommentResult.class);
            } else {
                return null;
            }
            return module;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            NetUtils.showNetWorkError();
        }

        @Override
        public void onResponse(SendCommentResult response, int id) {
            if (response != null) {
                if (response.isSuccess()) {
                    // The review count is increased locally by 1, for example 5 becomes 6, without
                    // refetching. Before CountInfoCallback has set mCountInfo, the comment is still
                    // shown and the count is fetched again.
                    if (mCountInfo != null) {
                        int count = mCountInfo.getReviewCount() + 1;
                        mView.sendSuccess(module, count);
                        mCountInfo.setReviewCount(count);
                    } else {
                        // Without cached counters, the count shown is the loaded list size plus 1;
                        // for example, 3 loaded comments show 4. A fresh count request is then
                        // sent.
                        mView.sendSuccess(module, mView.getCommentListDatas().size() + 1);
                        CircleHM.getTopicCountInfo(new CountInfoCallback(), mTopicid);
                    }
                } else {
                    // The server's message is shown as is when sending fails.
                    EasyToast.showShort(response.getMessage());
                }
            } else {
                onError();
            }
        }
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header row and the last position is the footer, so comment rows
            // map to index position - 1. For example, tapping position 3 selects the comment at
            // index 2.
            if (position != 0 && parent.getCount() - 1 != position) {
                // Tapping one's own comment skips this block and, since the position is not 0,
                // leaves the reply target unchanged.
                if (mView.getCommentListDatas().get(position - 1).getUserId() != PreferencesManager.getUserId()) {
                    CircleCommentModule.DataBean.PageInfoBean module = mView.getCommentListDatas().get(position - 1);
                    mView.setEditTextHint("回复 : " + module.getNickName());
                    mParentId = module.getId();
                    mParentName = module.getNickName();
                    mParentUserId = module.getUserId();
                    return;
                }
            }

            // A header tap switches back to a top-level comment.
            if (position == 0) {
                mView.setEditTextHint("评论一番");
                mParentId = 0;
                mParentName = "";
                mParentUserId = 0;
            }

        }
    };

}
