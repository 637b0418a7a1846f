/*
 * Realm record holding only an integer book_id as primary key, so each id is stored at most once;
 * shaped like CollectBook.
 */
package com.evdazo.f3.ec607713.android.utils.realmdb;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoveBook extends RealmObject{
    @PrimaryKey
    private int book_id;
    public LoveBook(){

    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }
}
