/*
 * Caches the books listed under a classification type in classfiy_list_detail, keyed by
 * book_type_id and filled page by page. saveDatasToDb clears the type's rows when given page 1,
 * then inserts the page's beans in a transaction, so later pages add to what is stored.
 * getDatasFromDb returns every stored row of the type. Both methods hold dbLock, and getCV and
 * getListByCursor map bean fields to and from columns.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.classfiy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicDetailModule;
import com.evdazo.f3.ec607713.android.utils.db.ClassfiyTable;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassfiyListDetailDM {
    private final DBHelper mDbHelper;
    private final SQLiteDatabase mWritableDatabase;
    private final SQLiteDatabase mReadableDatabase;
    /**
     * A string literal is interned, so this lock is the same object as the "dblock" literal in
     * ClassfiyTopicDM. Synchronized blocks in both classes therefore exclude one another across
     * all instances.
     */
    private final Object dbLock = "dblock";
    private String TableName = "classfiy_list_detail";

    /**
     * The table is created on the writable handle before any method below can read or write it.
     */
    public ClassfiyListDetailDM(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();

        ClassfiyTable.createClassfiyListDetailTable(mWritableDatabase);
    }

    /**
     * pageNumber is checked only for equality with 1. Any other value appends the list to the rows
     * already stored for book_type_id.
     */
    public void saveDatasToDb(List<ClassifyTopicDetailModule.DataBean.PageInfoBean> list, int book_type_id,int pageNumber) {
        synchronized (dbLock) {
            try {
                // a value of 1 replaces the rows stored for this type instead of appending
                if(pageNumber== 1){
                    // This delete runs before beginTransaction, so it stands on its own and is not
                    // undone if the inserts that follow roll back.
                    mWritableDatabase.delete(TableName,"book_type_id=?",new String[]{book_type_id+""});
                }
                // Example: page 1 for type 3 removes the type-3 rows and stores that page. Page 2
                // then adds its beans beside them, so a later read returns both pages.
                mWritableDatabase.beginTransaction();
                for (ClassifyTopicDetailModule.DataBean.PageInfoBean pageInfoBean : list) {
                    if (pageInfoBean != null) {
                        ContentValues contentValues = getCV(pageInfoBean, book_type_id);
                        mWritableDatabase.insert(TableName, null, contentValues);
                    }
                }
                // insert returns -1 for a row it could not store instead of throwing, so such a
                // row still lets the rest commit. Only an exception makes endTransaction roll the
                // inserts back.
                mWritableDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mWritableDatabase != null) {
                    mWritableDatabase.endTransaction();
                }
            }
        }
    }

    /**
     * Returns every stored row for book_type_id across all saved pages, in the database's order
     * since no ORDER BY is given. The list is empty when none are stored, and holds the rows read
     * so far if reading throws.
     */
    public List<ClassifyTopicDetailModule.DataBean.PageInfoBean> getDatasFromDb(int book_type_id) {
        List<ClassifyTopicDetailModule.DataBean.PageInfoBean> beans = new ArrayList<>();
        synchronized (dbLock) {
            Cursor cursor = null;
            try {
                cursor = mReadableDatabase.query(TableName, null, "book_type_id=?", new String[]{book_type_id + ""}, null, null, null);
                while (cursor.moveToNext()) {
                    beans.add(getListByCursor(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return beans;
    }

    /**
     * The cursor must sit on a row. book_id fills the bean id and book_type_id fills its type,
     * mirroring the columns getCV writes.
     */
    private ClassifyTopicDetailModule.DataBean.PageInfoBean getListByCursor(Cursor cursor) {
        ClassifyTopicDetailModule.DataBean.PageInfoBean bean = null;
        if (cursor != null) {
            bean = new ClassifyTopicDetailModule.DataBean.PageInfoBean();

            bean.setPopularCount(cursor.getInt(cursor.getColumnIndex("popular_count")));
            bean.setBookTypeId(cursor.getInt(cursor.getColumnIndex("book_type_id")));
            bean.setCreateDt(cursor.getInt(cursor.getColumnIndex("create_dt")));
            bean.setId(cursor.getInt(cursor.getColumnIndex("book_id")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            bean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        }
        return bean;
    }

    /**
     * The int parameter is written to book_type_id, while the bean id goes to book_id.
     */
    private ContentValues getCV(ClassifyTopicDetailModule.DataBean.PageInfoBean bean, int bookTypeId) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("book_id", bean.getId());
        contentValues.put("book_type_id", bookTypeId);
        contentValues.put("create_dt", bean.getCreateDt());
        contentValues.put("name", bean.getName());
        contentValues.put("popular_count", bean.getPopularCount());
        contentValues.put("url", bean.getUrl());
        contentValues.put("uuid", bean.getUuid());
        return contentValues;
    }
}
