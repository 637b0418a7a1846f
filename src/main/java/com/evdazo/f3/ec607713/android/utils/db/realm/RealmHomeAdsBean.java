/*
 * Home-page ad record that adds an int id and the explains text to what it takes over from
 * HomeAdsModule; both are reached only through the accessors below.
 */
package com.evdazo.f3.ec607713.android.utils.db.realm;

import com.evdazo.f3.ec607713.android.utils.realmdb.HomeAdsModule;

/**
 * 首页广告，存在 Realm 里；linkUrl、orderNo、url 在 HomeAdsModule 里。
 */
public class RealmHomeAdsBean extends HomeAdsModule {
    private int id;
    private String explains;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }
}
