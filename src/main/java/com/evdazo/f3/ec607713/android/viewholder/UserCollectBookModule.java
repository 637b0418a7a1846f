/*
 * The response for a list of collected books. It extends BaseModule with a data object that holds
 * one page of CollectBookBean items and a flag that says whether another page follows.
 */
package com.evdazo.f3.ec607713.android.viewholder;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectBookBean;

import java.util.List;

/**
 * 收藏的书的分页列表。
 */
public class UserCollectBookModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to false until it is set, which reads as the last page.
         */
        private boolean hasMore;
        /**
         * Null until it is set, and the getter returns this same list rather than a copy.
         */
        private List<CollectBookBean> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<CollectBookBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<CollectBookBean> pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
