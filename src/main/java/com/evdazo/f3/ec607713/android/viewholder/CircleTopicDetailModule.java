/*
 * Holds one detail payload as plain mutable objects. The outer envelope has an int code, a
 * message, a success flag and a DataBean, and the DataBean pairs a single CircleArticleBean with a
 * list of CircleArticleContentBean entries. Nothing here validates, copies or derives values: each
 * getter returns the field as last set, and each setter overwrites it. Fields start at Java
 * defaults, so ints and the long are 0, the boolean is false, and every reference, including data
 * and the content list, is null until a setter runs. Readers walk from the envelope to getData()
 * and then to the article or the content list, checking for null at each step.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import java.util.List;

/**
 * Each private field has a get/set pair (is for the boolean) in JavaBean form, so a bean-based
 * mapper sees properties named after the accessors, and renaming an accessor renames the property
 * it reads or writes.
 */
public class CircleTopicDetailModule {

    /**
     * Returned as stored; this class gives no meaning to particular values, so callers compare it
     * themselves, separately from success.
     */
    private int code;
    private String message;
    private DataBean data;
    /**
     * Independent of code: both are stored as given and neither is derived from the other, so a
     * caller may need to check each one.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so instances need no envelope object and can be built or filled on their own.
     */
    public static class DataBean {

        /**
         * A single article; null until setCircleArticle runs.
         */
        private CircleArticleBean circleArticle;
        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so changes made through it show in this bean. An unset value is null, not an empty list.
         */
        private List<CircleArticleContentBean> circleArticleContent;

        public CircleArticleBean getCircleArticle() {
            return circleArticle;
        }

        public void setCircleArticle(CircleArticleBean circleArticle) {
            this.circleArticle = circleArticle;
        }

        public List<CircleArticleContentBean> getCircleArticleContent() {
            return circleArticleContent;
        }

        public void setCircleArticleContent(List<CircleArticleContentBean> circleArticleContent) {
            this.circleArticleContent = circleArticleContent;
        }

        /**
         * Flat record of one article: ids, text, type and flag ints, counters, and creation and
         * update stamps, each stored exactly as set.
         */
        public static class CircleArticleBean {

            /**
             * Numeric id, held apart from the string uuid; both are stored independently and
             * nothing here checks that they agree.
             */
            private int id;
            private String uuid;
            private int circleId;
            private int userId;
            private String textContent;
            private int articleType;
            /**
             * isBest, isTop and isAbility are ints rather than booleans, with getters named
             * getIsBest, getIsTop and getIsAbility, so any value, not only 0 or 1, is kept as
             * received.
             */
            private int isBest;
            private int isTop;
            /**
             * Typed as Object, like clientReleaseTime, updater and updateDt: whatever value was
             * set is kept with no conversion, so a reader must check its runtime type before
             * casting, and null is the default.
             */
            private Object topTime;
            private int isAbility;
            private Object clientReleaseTime;
            private String ua;
            private String models;
            /**
             * The counters from reviewCount through popularCount are plain ints with no bound or
             * link between them; for example, popularCount is not computed from popularBaseCount
             * here, and each is only stored.
             */
            private int reviewCount;
            private int likedCount;
            private int forwardCount;
            private int rewardCount;
            private int popularBaseCount;
            private int popularCount;
            private String toUser;
            private int orderNo;
            /**
             * An int flag kept as given; this class neither filters nor hides a bean whose value
             * is nonzero.
             */
            private int deleted;
            private String remark;
            private String ecid;
            private int creater;
            /**
             * The only long in the class, so it can hold values beyond the int range; updateDt, by
             * contrast, is an untyped Object.
             */
            private long createDt;
            private Object updater;
            private Object updateDt;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getCircleId() {
                return circleId;
            }

            public void setCircleId(int circleId) {
                this.circleId = circleId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getTextContent() {
                return textContent;
            }

            public void setTextContent(String textContent) {
                this.textContent = textContent;
            }

            public int getArticleType() {
                return articleType;
            }

            public void setArticleType(int articleType) {
                this.articleType = articleType;
            }

            public int getIsBest() {
                return isBest;
            }

            public void setIsBest(int isBest) {
                this.isBest = isBest;
            }

            public int getIsTop() {
                return isTop;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public Object getTopTime() {
                return topTime;
            }

            public void setTopTime(Object topTime) {
                this.topTime = topTime;
            }

            public int getIsAbility() {
                return isAbility;
            }

            public void setIsAbility(int isAbility) {
                this.isAbility = isAbility;
            }

            public Object getClientReleaseTime() {
                return clientReleaseTime;
            }

            public void setClientReleaseTime(Object clientReleaseTime) {
                this.clientReleaseTime = clientReleaseTime;
            }

            public String getUa() {
                return ua;
            }

            public void setUa(String ua) {
                this.ua = ua;
            }

            public String getModels() {
                return models;
            }

            public void setModels(String models) {
                this.models = models;
            }

            public int getReviewCount() {
                return reviewCount;
            }

            public void setReviewCount(int reviewCount) {
                this.reviewCount = reviewCount;
            }

            public int getLikedCount() {
                return likedCount;
            }

            public void setLikedCount(int likedCount) {
                this.likedCount = likedCount;
            }

            public int getForwardCount() {
                return forwardCount;
            }

            public void setForwardCount(int forwardCount) {
                this.forwardCount = forwardCount;
            }

            public int getRewardCount() {
                return rewardCount;
            }

            public void setRewardCount(int rewardCount) {
                this.rewardCount = rewardCount;
            }

            public int getPopularBaseCount() {
                return popularBaseCount;
            }

            public void setPopularBaseCount(int popularBaseCount) {
                this.popularBaseCount = popularBaseCount;
            }

            public int getPopularCount() {
                return popularCount;
            }

            public void setPopularCount(int popularCount) {
                this.popularCount = popularCount;
            }

            public String getToUser() {
                return toUser;
            }

            public void setToUser(String toUser) {
                this.toUser = toUser;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getEcid() {
                return ecid;
            }

            public void setEcid(String ecid) {
                this.ecid = ecid;
            }

            public int getCreater() {
                return creater;
            }

            public void setCreater(int creater) {
                this.creater = creater;
            }

            public long getCreateDt() {
                return createDt;
            }

            public void setCreateDt(long createDt) {
                this.createDt = createDt;
            }

            public Object getUpdater() {
                return updater;
            }

            public void setUpdater(Object updater) {
                this.updater = updater;
            }

            public Object getUpdateDt() {
                return updateDt;
            }

            public void setUpdateDt(Object updateDt) {
                this.updateDt = updateDt;
            }
        }

        /**
         * One property row: a Chinese and an English property name, a string value, an order
         * number and a numeric articleId. Its accessors are declared in a different order from its
         * fields, which has no effect on behaviour.
         */
        public static class CircleArticleContentBean {

            private int id;
            private int articleId;
            private String ecid;
            private int deleted;
            private String remark;
            /**
             * Only stored; the list in DataBean is not sorted by it here, so entries stay in the
             * order they were set.
             */
            private int orderNo;
            private String propertyNameCh;
            private String propertyNameEn;
            /**
             * A single String whatever the property is, so any typed value arrives as text and
             * must be parsed by the reader.
             */
            private String propertyValue;
            private String uuid;

            public String getEcid() {
                return ecid;
            }

            public void setEcid(String ecid) {
                this.ecid = ecid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPropertyNameCh() {
                return propertyNameCh;
            }

            public void setPropertyNameCh(String propertyNameCh) {
                this.propertyNameCh = propertyNameCh;
            }

            public String getPropertyValue() {
                return propertyValue;
            }

            public void setPropertyValue(String propertyValue) {
                this.propertyValue = propertyValue;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public String getPropertyNameEn() {
                return propertyNameEn;
            }

            public void setPropertyNameEn(String propertyNameEn) {
                this.propertyNameEn = propertyNameEn;
            }

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }
        }
    }
}
