/*
 * A Realm model for one book under a home category, holding an id, a name, a url and a play count.
 * The getters and setters read and write the fields directly with no checks, and the implicit
 * no-arg constructor is the one Realm uses to create instances.
 */
package com.evdazo.f3.ec607713.android.utils.db.realm;

import io.realm.RealmObject;

/**
 * 首页分类下的一本书，随分类存在 Realm 里。
 */
public class HomeCategoryBookBean extends RealmObject {
    private int id;
    private String name;
    private String url;
    private int playCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
