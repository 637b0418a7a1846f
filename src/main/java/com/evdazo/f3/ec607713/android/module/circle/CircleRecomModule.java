/*
 * Holds one page of recommended circles plus a hasMore flag. Each PageInfoBean extends
 * SearchCircleModule, so an entry can be passed where that type is expected. Each entry also adds
 * its own id, uuid, name, image, counters, order key, subject and follow marker. The flag is the
 * only paging signal carried here.
 */
package com.evdazo.f3.ec607713.android.module.circle;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.module.book.SearchCircleModule;

import java.util.List;

/**
 * 推荐圈子（也是搜索圈子的结果）的分页列表。
 */
public class CircleRecomModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is a primitive, so it reads false when absent, which looks the same as having no
         * further pages.
         */
        private boolean hasMore;
        /**
         * Null until set, so check it before merging the page into a list that is already shown.
         */
        private List<PageInfoBean> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Because of the inheritance, any field this class declares with the same name as one in
         * SearchCircleModule hides that field in code that refers to this class.
         */
        public static class PageInfoBean extends SearchCircleModule {
            /**
             * An int that reads 0 when absent, like the counters and orderNo below.
             */
            private int id;
            private String uuid;
            private String name;
            private String url;
            private int articleCount;
            private int followCount;
            private int popularCount;
            private int orderNo;
            private int subjectId;
            /**
             * 大于 0 表示当前用户已关注。
             */
            private int attentionUserId;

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

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public int getAttentionUserId() {
                return attentionUserId;
            }

            public void setAttentionUserId(int attentionUserId) {
                this.attentionUserId = attentionUserId;
            }
        }
    }
}
