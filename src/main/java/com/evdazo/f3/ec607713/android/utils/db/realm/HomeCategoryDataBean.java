/*
 * A Realm model for one home category, holding an id, a display name, the type passed along when
 * the user opens "more", and its books as HomeCategoryBookBean entries. The accessors read and
 * write the fields directly with no validation, so bookList stays null until it is set.
 */
package com.evdazo.f3.ec607713.android.utils.db.realm;

import io.realm.RealmObject;

import java.util.List;

/**
 * 首页的一个分类和它的几本书，存在 Realm 里。
 */
public class HomeCategoryDataBean extends RealmObject {
    private int id;
    private String name;
    /**
     * 点“更多”时带上的分类类型。
     */
    private String typeColumn;
    private List<HomeCategoryBookBean> bookList;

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

    public String getTypeColumn() {
        return typeColumn;
    }

    public void setTypeColumn(String typeColumn) {
        this.typeColumn = typeColumn;
    }

    public List<HomeCategoryBookBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<HomeCategoryBookBean> bookList) {
        this.bookList = bookList;
    }
}
