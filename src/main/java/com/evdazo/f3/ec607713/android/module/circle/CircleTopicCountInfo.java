/*
 * Holds four counters for one topic under data.circleArticleCountInfo. The nested type name says
 * article while this class says topic, so reach it through getData().getCircleArticleCountInfo().
 * The data block is null until set, so check each level first.
 */
package com.evdazo.f3.ec607713.android.module.circle;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

/**
 * 话题的点赞、评论、打赏、转发数。
 */
public class CircleTopicCountInfo extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CircleArticleCountInfoBean circleArticleCountInfo;

        public CircleArticleCountInfoBean getCircleArticleCountInfo() {
            return circleArticleCountInfo;
        }

        public void setCircleArticleCountInfo(CircleArticleCountInfoBean circleArticleCountInfo) {
            this.circleArticleCountInfo = circleArticleCountInfo;
        }

        /**
         * Null until set on DataBean, so check it before reading any counter.
         */
        public static class CircleArticleCountInfoBean {
            /**
             * All four counts are independent ints that read 0 when the response omits them, so a
             * missing counter shows as zero rather than unknown. Nothing here sums them or keeps
             * them in step with the like or comment lists.
             */
            private int likedCount;
            private int reviewCount;
            private int rewardCount;
            private int forwardCount;

            public int getLikedCount() {
                return likedCount;
            }

            public void setLikedCount(int likedCount) {
                this.likedCount = likedCount;
            }

            public int getReviewCount() {
                return reviewCount;
            }

            public void setReviewCount(int reviewCount) {
                this.reviewCount = reviewCount;
            }

            public int getRewardCount() {
                return rewardCount;
            }

            public void setRewardCount(int rewardCount) {
                this.rewardCount = rewardCount;
            }

            public int getForwardCount() {
                return forwardCount;
            }

            public void setForwardCount(int forwardCount) {
                this.forwardCount = forwardCount;
            }
        }
    }
}
