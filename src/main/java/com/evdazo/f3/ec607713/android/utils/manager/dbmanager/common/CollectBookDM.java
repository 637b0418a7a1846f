/*
 * Builds the user's collected-book list by reading every CollectBook record from the user Realm
 * and loading each book's details through BookDetailFDM, keeping only details whose id matches the
 * stored book id.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.utils.StringUtils.StringUtils;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;
import com.evdazo.f3.ec607713.android.utils.manager.RelamManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectBook;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CollectBookDM {

    private DBHelper mDbHelper;
    private SQLiteDatabase mReadableDatabase;
    private SQLiteDatabase mWritableDatabase;

    public CollectBookDM(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();

    }


    /**
     * 获取收藏书籍列表
     */
    public List<BookDetailModule.DataBean.BookInfoBean> getCollectList(Context context) {
        // Stays null, not empty, when the user Realm holds no CollectBook records, so callers must
        // null-check the result.
        List<BookDetailModule.DataBean.BookInfoBean> dbResultList = null;
        RealmResults<CollectBook> collectBookList = RelamManager.createUserRelam().where(CollectBook.class).findAll();
        BookDetailFDM bookDetailFDM = new BookDetailFDM(context);
        if (!StringUtils.isListEmpty(collectBookList)) {
            dbResultList = new ArrayList<>();
            for (CollectBook bean : collectBookList) {
                BookDetailModule.DataBean.BookInfoBean dataBean = bookDetailFDM.getDataFormDb(bean.getBook_id());
                // Skips books whose details are missing locally or whose loaded id differs from
                // the stored book_id; for example, a stored id of 12 with a loaded detail id of 0
                // is dropped, so the result can be shorter than the collected list.
                if (dataBean != null && dataBean.getId() == bean.getBook_id())
                    dbResultList.add(dataBean);
            }
        }
        return dbResultList;
    }

}
