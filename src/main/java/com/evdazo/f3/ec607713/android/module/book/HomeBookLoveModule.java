/*
 * Holds one page of recommended books together with a hasMore paging flag. The items reuse
 * RealmHomeLoveBean from the realm database package instead of a nested reply class.
 */
package com.evdazo.f3.ec607713.android.module.book;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeLoveBean;

import java.util.List;

/**
 * 精品推荐（猜你喜欢）书单的分页应答。
 */
public class HomeBookLoveModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to false when the reply leaves it out.
         */
        private boolean hasMore;
        /**
         * Null when the reply has no page; items keep the order they arrive in.
         */
        private List<RealmHomeLoveBean> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<RealmHomeLoveBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<RealmHomeLoveBean> pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
