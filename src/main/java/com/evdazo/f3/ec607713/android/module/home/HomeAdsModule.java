/*
 * Wraps the home page ad list. Its entries are RealmHomeAdsBean, a type from the app's Realm
 * database package, so this file declares no separate entry bean.
 */
package com.evdazo.f3.ec607713.android.module.home;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.utils.db.realm.RealmHomeAdsBean;

import java.util.List;

/**
 * 首页广告列表。
 */
public class HomeAdsModule extends BaseModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setPageInfo is called.
         */
        private List<RealmHomeAdsBean> pageInfo;

        public List<RealmHomeAdsBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<RealmHomeAdsBean> pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
