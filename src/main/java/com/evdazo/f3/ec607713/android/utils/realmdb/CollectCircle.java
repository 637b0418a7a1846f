/*
 * Realm record for one circle, keyed by its integer id, built from either of two server models
 * through the two createModule overloads. Both overloads copy eight fields from the source and set
 * attentionTime from the device clock instead, so that field shows when the record was built, not
 * anything on the source. Each call returns a new unmanaged object that is stored only once a
 * caller writes it to a Realm.
 */
package com.evdazo.f3.ec607713.android.utils.realmdb;

import com.evdazo.f3.ec607713.android.module.circle.CircleInfoModule;
import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CollectCircle extends RealmObject{

    @PrimaryKey
    private int id;

    private long attentionTime;
    private String uuid;
    private int articleCount;
    private int orderNo;
    private String name;
    private int followCount;
    private String url;
    private int popularCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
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

    public String getName() {
        return name;
    }

    public void setName(String circleName) {
        this.name = circleName;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getAttentionTime() {
        return attentionTime;
    }

    public void setAttentionTime(long attentionTime) {
        this.attentionTime = attentionTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Builds a record from circle details; a null info throws NullPointerException at the first
     * getter call, before any field is set.
     */
    public static CollectCircle createModule(CircleInfoModule.DataBean.CircleInfoBean info){
        CollectCircle module=new CollectCircle();
        module.setUrl(info.getUrl());
        module.setUuid(info.getUuid());
        module.setPopularCount(info.getPopularCount());
        module.setOrderNo(info.getOrderNo());
        module.setArticleCount(info.getArticleCount());
        // Milliseconds since the epoch at build time, so two records built from identical sources
        // a moment apart differ only in this field.
        module.setAttentionTime(System.currentTimeMillis());
        module.setFollowCount(info.getFollowCount());
        // The source id becomes the primary key, so records built from two sources with the same
        // id collide when both are written to Realm.
        module.setId(info.getId());
        module.setName(info.getName());
        return module;
    }

    /**
     * Same field-by-field copy as the overload above, for the page-item type; when a field is
     * added, both overloads must be changed together or the two paths will fill different fields.
     */
    public static CollectCircle createModule(CircleRecomModule.DataBean.PageInfoBean info) {
        CollectCircle module=new CollectCircle();
        module.setUrl(info.getUrl());
        module.setUuid(info.getUuid());
        module.setPopularCount(info.getPopularCount());
        module.setOrderNo(info.getOrderNo());
        module.setArticleCount(info.getArticleCount());
        module.setAttentionTime(System.currentTimeMillis());
        module.setFollowCount(info.getFollowCount());
        module.setId(info.getId());
        module.setName(info.getName());
        return module;
    }
}
