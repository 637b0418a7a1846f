/*
 * Holds one page of books in a subcategory, a hasMore flag and the bookTypeId the page was fetched
 * for. bookTypeId appears both on DataBean and on each entry, and the class never checks that they
 * match.
 */
package com.evdazo.f3.ec607713.android.module.classift;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 一个子分类下的书的分页列表。
 */
public class ClassifyTopicDetailModule extends BaseModule {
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
         * Reads 0 when absent. Compare it with the requested subcategory before merging a page,
         * since the class does not check it.
         */
        private int bookTypeId;
        /**
         * Null until set, so check it before appending a page.
         */
        private List<PageInfoBean> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public int getBookTypeId() {
            return bookTypeId;
        }

        public void setBookTypeId(int bookTypeId) {
            this.bookTypeId = bookTypeId;
        }

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class PageInfoBean {
            private int id;
            private String uuid;
            private String name;
            private String url;
            /**
             * An int that reads 0 when absent, so a missing count shows as zero.
             */
            private int popularCount;
            private int bookTypeId;
            /**
             * A long. The class does no conversion, so any date formatting happens where it is
             * shown.
             */
            private long createDt;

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

            public int getPopularCount() {
                return popularCount;
            }

            public void setPopularCount(int popularCount) {
                this.popularCount = popularCount;
            }

            public int getBookTypeId() {
                return bookTypeId;
            }

            public void setBookTypeId(int bookTypeId) {
                this.bookTypeId = bookTypeId;
            }

            public long getCreateDt() {
                return createDt;
            }

            public void setCreateDt(long createDt) {
                this.createDt = createDt;
            }
        }
    }
}
