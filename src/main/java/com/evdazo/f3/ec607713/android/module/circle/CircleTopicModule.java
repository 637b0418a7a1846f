/*
 * Holds one page of topics plus a hasMore flag. Unlike the other list responses in this package,
 * its entries are TopicModule objects from the db.realm package rather than a nested bean, so one
 * type serves both places.
 */
package com.evdazo.f3.ec607713.android.module.circle;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;

import java.util.List;

/**
 * 话题分页列表。
 */
public class CircleTopicModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean hasMore;
        private List<TopicModule> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<TopicModule> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<TopicModule> pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
