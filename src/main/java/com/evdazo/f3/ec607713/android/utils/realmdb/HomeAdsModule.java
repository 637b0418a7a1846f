/*
 * Realm record for one home-screen entry holding two URL strings and an orderNo; it has no primary
 * key, so identical rows can be stored more than once.
 */
package com.evdazo.f3.ec607713.android.utils.realmdb;

import io.realm.RealmObject;

public class HomeAdsModule extends RealmObject{

    private String linkUrl;
    private int orderNo;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }
}
