/*
 * Plain bean for topic fields read from a push message body. Unlike the reply classes, it does not
 * extend BaseModule and has no data wrapper.
 */
package com.evdazo.f3.ec607713.android.module;

/**
 * 小米推送消息正文里的话题信息。
 */
public class XMPushTopicModule {
    /**
     * Ids default to 0 when the message omits them, so a 0 id cannot be told apart from a missing
     * one.
     */
    private int circleId;
    private int articleId;
    private String circleName;
    /**
     * 1 表示打赏消息。
     */
    private int reviewType;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }
}
