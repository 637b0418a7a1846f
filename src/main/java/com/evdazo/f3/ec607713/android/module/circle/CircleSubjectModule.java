/*
 * Holds the full list of circle subjects. Each entry has an id, uuid, name, image, order key and
 * popularity count. There is no hasMore flag, so this class carries no paging signal.
 */
package com.evdazo.f3.ec607713.android.module.circle;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 圈子的分类（主题）列表。
 */
public class CircleSubjectModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set. The list is stored as given, so its order is the order it was set with.
         */
        private List<PageInfoBean> pageInfo;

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
             * An int ordering key. Nothing here sorts by it, so to order by it, sort the list
             * outside this class.
             */
            private int orderNo;
            /**
             * An int that reads 0 when absent, so a missing count shows as zero rather than
             * unknown.
             */
            private int popularCount;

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

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public int getPopularCount() {
                return popularCount;
            }

            public void setPopularCount(int popularCount) {
                this.popularCount = popularCount;
            }
        }
    }
}
