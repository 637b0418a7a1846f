/*
 * Realm record that stores one book by its integer book_id alone; book_id is the primary key, so
 * each id is stored at most once.
 */
package com.evdazo.f3.ec607713.android.utils.realmdb;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CollectBook extends RealmObject {
    @PrimaryKey
    private int book_id;
    public CollectBook(){

    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }
}
