/*
 * Holds one page of followed circles. hasMore says whether another page exists, and pageInfo holds
 * CollectCircle entries, a type from the realmdb utils package, so this file declares no separate
 * bean for them.
 */
package com.evdazo.f3.ec607713.android.module.user;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;

import java.util.List;

/**
 * 收藏（关注）的圈子分页列表。
 */
public class CollectCirclsModuel extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to false when unset, which reads as no further pages.
         */
        private boolean hasMore;
        private List<CollectCircle> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        /**
         * Returns the list itself, not a copy.
         */
        public List<CollectCircle> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<CollectCircle> pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
