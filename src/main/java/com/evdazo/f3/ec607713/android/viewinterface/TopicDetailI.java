/*
 * Declares the view side of a topic's detail screen: the four count figures, like and comment list
 * data, footer and input hints, and a sent comment with its position. getCommentContent and
 * getCommentListDatas are the only members that return values, so the caller can read back the
 * typed text and the comment list the view holds.
 */
package com.evdazo.f3.ec607713.android.viewinterface;

import com.evdazo.f3.ec607713.android.module.circle.CircleCommentModule;
import com.evdazo.f3.ec607713.android.module.circle.TopicLikeListModule;

import java.util.List;

/**
 * 话题详情
 */
public interface TopicDetailI {

    void setCountInfo(int topicCommentCount, int topicLikeCount, int topicViewCount, int favoriteTotal);

    void changeFootViewState(boolean hasDatas);

    void setLikeListData(List<TopicLikeListModule.DataBean.PageInfoBean> pageInfos);

    void setCommentListData(List<CircleCommentModule.DataBean.PageInfoBean> pageInfoBeen, boolean isFirst);

    String getCommentContent();

    List<CircleCommentModule.DataBean.PageInfoBean> getCommentListDatas();

    void myLike();

    void setEditTextHint(String s);

    void setFooterHint(boolean hasCommentData);

    void sendSuccess(CircleCommentModule.DataBean.PageInfoBean comment, int positiont);
}
