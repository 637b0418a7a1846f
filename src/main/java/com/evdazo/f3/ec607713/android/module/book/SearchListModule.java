/*
 * Holds search results as a list of PageInfoBean. Each bean carries id, name, url and play and
 * download counts, on top of whatever SearchBaseModule defines. Unlike the other paged replies,
 * DataBean has no hasMore flag, so this class gives no signal that more pages exist.
 */
package com.evdazo.f3.ec607713.android.module.book;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 搜索书的结果。
 */
public class SearchListModule extends BaseModule {
    /**
     * Null until set, so check getData() before reading the results.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when absent; check it before iterating.
         */
        private List<PageInfoBean> pageInfo;

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Extends SearchBaseModule, so each result can be passed wherever that base type is
         * expected.
         */
        public static class PageInfoBean extends SearchBaseModule {
            private int id;
            private String name;
            private String url;
            private int playCount;
            /**
             * Play and download counts default to 0 when a result omits them.
             */
            private int downloadCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }
        }
    }
}
