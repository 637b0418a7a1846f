/*
 * Holds the child categories of one category as a single list with no paging flag. Each entry has
 * server fields for identity, name, two ordering keys, an index state, popularity and a level,
 * plus lastId, which the app fills in itself through setLastId.
 */
package com.evdazo.f3.ec607713.android.module.classift;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.util.List;

/**
 * 一个分类下的子分类列表。
 */
public class ClassifyListModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so check it before building the category list.
         */
        private List<PageInfoBean> pageInfo;

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        public static class PageInfoBean {
            /**
             * An int that reads 0 when absent, like every other int field in this bean.
             */
            private int id;
            private String uuid;
            private String name;
            /**
             * orderNo and indexOrderNo are two separate ordering keys. Nothing here decides which
             * one a list uses or sorts by either.
             */
            private int orderNo;
            private int indexOrderNo;
            /**
             * An int state code. This class defines no constants for its values.
             */
            private int indexState;
            private int popularCount;
            /**
             * An int kept exactly as received. It reads 0 when the response omits it.
             */
            private int levels;
            /**
             * 本地用：所属上级分类的 id。
             */
            private int lastId;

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

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public int getIndexOrderNo() {
                return indexOrderNo;
            }

            public void setIndexOrderNo(int indexOrderNo) {
                this.indexOrderNo = indexOrderNo;
            }

            public int getIndexState() {
                return indexState;
            }

            public void setIndexState(int indexState) {
                this.indexState = indexState;
            }

            public int getPopularCount() {
                return popularCount;
            }

            public void setPopularCount(int popularCount) {
                this.popularCount = popularCount;
            }

            public int getLevels() {
                return levels;
            }

            public void setLevels(int levels) {
                this.levels = levels;
            }

            public void setLastId(int lastId) {
                this.lastId = lastId;
            }
        }
    }
}
