/*
 * Holds one book of the home page's more-books list as a Realm record. Realm stores each private
 * field below as a column, and the getters and setters are the way to reach them, since on a
 * Realm-managed instance reads and writes go through these accessors rather than the fields.
 */
package com.evdazo.f3.ec607713.android.utils.db.realm;

import io.realm.RealmObject;

/**
 * 首页“更多书籍”存在 Realm 里的一本书。
 */
public class RealmBookListBean extends RealmObject {
    /**
     * id and uuid are both stored, but no field is marked as primary key, so Realm does not stop
     * two records from sharing an id.
     */
    private int id;
    private String uuid;
    private String name;
    private String url;
    private int playCount;
    private int downloadCount;
    private int popularCount;
    private long createDt;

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

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getPopularCount() {
        return popularCount;
    }

    public void setPopularCount(int popularCount) {
        this.popularCount = popularCount;
    }

    public long getCreateDt() {
        return createDt;
    }

    public void setCreateDt(long createDt) {
        this.createDt = createDt;
    }
}
