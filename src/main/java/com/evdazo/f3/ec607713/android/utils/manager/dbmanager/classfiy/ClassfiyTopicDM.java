/*
 * Caches the full list of classification topics in the classfiy_topic table as one set with no
 * grouping key. saveDatasToDb swaps the whole table for the given beans inside one transaction,
 * and getDatasFormDb reads every row back. Both hold dbLock, and getCV and getListByCursor map
 * bean fields to and from columns. The constructor opens the database and has ClassfiyTable create
 * the table first.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.classfiy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.classift.ClassifyTopicModule;
import com.evdazo.f3.ec607713.android.utils.db.ClassfiyTable;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassfiyTopicDM {
    private final DBHelper mDbHelper;
    private final SQLiteDatabase mWritableDatabase;
    private final SQLiteDatabase mReadableDatabase;
    /**
     * Shares the interned "dblock" literal with ClassfiyListDetailDM, so saves and reads in either
     * class wait for each other.
     */
    private final Object dbLock = "dblock";
    private String TableName = "classfiy_topic";

    public ClassfiyTopicDM(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();
        ClassfiyTable.createClassfiyTopicTable(mWritableDatabase);
    }

    /**
     * Each call replaces all stored topics: saving three beans after five leaves three rows, and
     * an empty list leaves the table empty. Null entries are skipped.
     */
    public void saveDatasToDb(List<ClassifyTopicModule.DataBean.PageInfoBean> list) {
        synchronized (dbLock) {
            try {
                mWritableDatabase.beginTransaction();
                // A null selection deletes every row. Because this is inside the transaction, a
                // later exception, such as from a null list, rolls the delete back and keeps the
                // old topics.
                mWritableDatabase.delete(TableName, null, null);
                for (ClassifyTopicModule.DataBean.PageInfoBean pageInfoBean : list) {
                    if (pageInfoBean != null) {
                        ContentValues contentValues = getCV(pageInfoBean);
                        mWritableDatabase.insert(TableName, null, contentValues);
                    }
                }
                // insert signals a failed row with -1 rather than an exception, so such a row does
                // not prevent the commit made by endTransaction.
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
     * Returns every stored topic as a new list, in no order set by the query. The list is empty
     * when the table is empty, and holds the rows read so far if reading fails.
     */
    public List<ClassifyTopicModule.DataBean.PageInfoBean> getDatasFormDb() {
        List<ClassifyTopicModule.DataBean.PageInfoBean> beans = new ArrayList<>();
        synchronized (dbLock) {
            Cursor cursor = null;
            try {
                cursor = mReadableDatabase.query(TableName, null, null, null, null, null, null);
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
     * The cursor must be on a row; the topic_id column fills the bean id.
     */
    private ClassifyTopicModule.DataBean.PageInfoBean getListByCursor(Cursor cursor) {
        ClassifyTopicModule.DataBean.PageInfoBean bean = null;
        if (cursor != null) {
            bean = new ClassifyTopicModule.DataBean.PageInfoBean();

            bean.setId(cursor.getInt(cursor.getColumnIndex("topic_id")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setIndexOrderNo(cursor.getInt(cursor.getColumnIndex("index_orderno")));
            bean.setOrderNo(cursor.getInt(cursor.getColumnIndex("order_no")));
            bean.setIndexState(cursor.getInt(cursor.getColumnIndex("index_state")));
            bean.setPopularCount(cursor.getInt(cursor.getColumnIndex("popular_count")));
            bean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        }
        return bean;
    }

    /**
     * The bean id is stored as topic_id, the column getListByCursor reads back into id.
     */
    private ContentValues getCV(ClassifyTopicModule.DataBean.PageInfoBean bean) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("index_orderno", bean.getIndexOrderNo());
        contentValues.put("index_state", bean.getIndexState());
        contentValues.put("name", bean.getName());
        contentValues.put("order_no", bean.getOrderNo());
        contentValues.put("popular_count", bean.getPopularCount());
        contentValues.put("topic_id", bean.getId());
        contentValues.put("uuid", bean.getUuid());
        return contentValues;
    }
}
