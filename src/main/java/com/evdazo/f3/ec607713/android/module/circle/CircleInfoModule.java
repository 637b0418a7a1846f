/*
 * Holds the details of one circle plus a follow flag for the current user, under data.circleInfo
 * and data.isAttentionCircle. It extends CircleDetailModule rather than BaseModule and declares
 * its own data field of its own nested DataBean type, so getData and setData here work on this
 * class's field and type. The nested CircleInfoBean mirrors a full circle record: identity, text,
 * image, counters, ordering, a deleted marker and creator and updater bookkeeping.
 */
package com.evdazo.f3.ec607713.android.module.circle;

/**
 * 圈子详情，以及当前用户是否关注了它。
 */
public class CircleInfoModule extends CircleDetailModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CircleInfoBean circleInfo;
        /**
         * This int flag sits beside circleInfo rather than inside it, and this class defines no
         * constants for its values. It reads 0 when the response omits it.
         */
        private int isAttentionCircle;

        public CircleInfoBean getCircleInfo() {
            return circleInfo;
        }

        public void setCircleInfo(CircleInfoBean circleInfo) {
            this.circleInfo = circleInfo;
        }

        public int getIsAttentionCircle() {
            return isAttentionCircle;
        }

        public void setIsAttentionCircle(int isAttentionCircle) {
            this.isAttentionCircle = isAttentionCircle;
        }

        /**
         * Null until set. Every int here reads 0 and every String reads null when the response
         * leaves a field out, so counters show as zero rather than unknown.
         */
        public static class CircleInfoBean {
            private int id;
            /**
             * A string key held alongside the numeric id. Neither is checked against the other
             * here.
             */
            private String uuid;
            private String name;
            private String introduce;
            private String url;
            private int articleCount;
            private int followCount;
            /**
             * popularCount and popularBaseCount are separate ints, and this class never adds or
             * compares them. Whoever displays popularity decides how the two relate.
             */
            private int popularCount;
            private int popularBaseCount;
            /**
             * An int ordering key. This class never sorts by it; it is only carried through.
             */
            private int orderNo;
            /**
             * An int marker rather than a boolean. This class defines no constants for it, and it
             * reads 0 when absent.
             */
            private int deleted;
            private String remark;
            private String ecid;
            /**
             * The creator and updater ids are ints and their times are longs. None of them is read
             * or changed by other code in this class.
             */
            private int creater;
            /**
             * A long, like updateDt. Any conversion to a readable date happens outside this class.
             */
            private long createDt;
            private int updater;
            private long updateDt;
            private int isFollow;
            private long collectTime;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getArticleCount() {
                return articleCount;
            }

            public void setArticleCount(int articleCount) {
                this.articleCount = articleCount;
            }

            public int getFollowCount() {
                return followCount;
            }

            public void setFollowCount(int followCount) {
                this.followCount = followCount;
            }

            public int getPopularCount() {
                return popularCount;
            }

            public void setPopularCount(int popularCount) {
                this.popularCount = popularCount;
            }

            public int getPopularBaseCount() {
                return popularBaseCount;
            }

            public void setPopularBaseCount(int popularBaseCount) {
                this.popularBaseCount = popularBaseCount;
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

            public int getUpdater() {
                return updater;
            }

            public void setUpdater(int updater) {
                this.updater = updater;
            }

            public long getUpdateDt() {
                return updateDt;
            }

            public void setUpdateDt(long updateDt) {
                this.updateDt = updateDt;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public void setCollectTime(long collectTime) {
                this.collectTime = collectTime;
            }
        }
    }
}
