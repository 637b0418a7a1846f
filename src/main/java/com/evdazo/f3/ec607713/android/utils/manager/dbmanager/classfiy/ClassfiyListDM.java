/*
 * Caches the child entries of a classification topic in the classfiy_list table, one group of rows
 * per parent id held in the last_id column. saveDatasToDb replaces a whole group inside one
 * transaction, and getDatasFormDb reads that group back. getCV and getListByCursor map bean fields
 * to and from columns. The constructor opens the database and has ClassfiyTable create the table
 * before either method can run.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.classfiy;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.classift.ClassifyListModule;
import com.evdazo.f3.ec607713.android.utils.db.ClassfiyTable;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassfiyListDM {
    private final DBHelper mDbHelper;
    private final SQLiteDatabase mWritableDatabase;
    private final SQLiteDatabase mReadableDatabase;
    private final Object dbLock = "dblock";
    private String TableName = "classfiy_list";

    /**
     * The table is created on the writable handle here, so it exists before any save or read on
     * this instance.
     */
    public ClassfiyListDM(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();
        ClassfiyTable.createClassfiyListTable(mWritableDatabase);
    }

    /**
     * Replaces every row whose last_id equals topicId with the non-null beans of list. For
     * example, topicId 5 becomes the argument "5", so rows of other parents are untouched. An
     * empty list just clears that parent's rows.
     */
    public void saveDatasToDb(List<ClassifyListModule.DataBean.PageInfoBean> list,int topicId) {
        try {
            mWritableDatabase.beginTransaction();
            // The delete runs inside the transaction, so if anything later throws, a null list
            // included, the transaction ends unmarked and the old rows are kept.
            mWritableDatabase.delete(TableName,"last_id=?",new String[]{topicId+""});
            for (ClassifyListModule.DataBean.PageInfoBean pageInfoBean : list) {
                if(pageInfoBean!=null){
                    ContentValues contentValues=getCV(pageInfoBean,topicId);
                    mWritableDatabase.insert(TableName, null, contentValues);
                }
            }
            // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, so
            // such a row does not stop this commit. Only a thrown exception skips this line and
            // makes endTransaction roll back.
            mWritableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mWritableDatabase != null) {
                mWritableDatabase.endTransaction();
            }
        }
    }

    /**
     * Returns a new list of the rows stored under topicId, in the database's own order since no
     * ordering is requested. It is empty when nothing is stored, and holds the beans read so far
     * if reading throws.
     */
    public List<ClassifyListModule.DataBean.PageInfoBean> getDatasFormDb(int topicId) {
        List<ClassifyListModule.DataBean.PageInfoBean> beans = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mReadableDatabase.query(TableName, null, "last_id=?", new String[]{topicId+""}, null, null, null);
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
        return beans;
    }

    /**
     * Builds a bean from the cursor's current row, so the cursor must be positioned on a row. The
     * topic_id column fills the bean id, and last_id carries back the parent id that saveDatasToDb
     * was given.
     */
    private ClassifyListModule.DataBean.PageInfoBean getListByCursor(Cursor cursor) {
        ClassifyListModule.DataBean.PageInfoBean bean = null;
        if (cursor != null) {
            bean = new ClassifyListModule.DataBean.PageInfoBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("topic_id")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setIndexOrderNo(cursor.getInt(cursor.getColumnIndex("index_orderno")));
            bean.setOrderNo(cursor.getInt(cursor.getColumnIndex("order_no")));
            bean.setIndexState(cursor.getInt(cursor.getColumnIndex("index_state")));
            bean.setPopularCount(cursor.getInt(cursor.getColumnIndex("popular_count")));
            bean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
            bean.setLevels(cursor.getInt(cursor.getColumnIndex("levels")));
            bean.setLastId(cursor.getInt(cursor.getColumnIndex("last_id")));
        }
        return bean;
    }

    /**
     * Inverse of getListByCursor: the bean id goes to topic_id. The topicId argument, not any
     * field of the bean, goes to last_id, which is the column the group delete and query filter
     * on.
     */
    private ContentValues getCV(ClassifyListModule.DataBean.PageInfoBean bean, int topicId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("index_orderno", bean.getIndexOrderNo());
        contentValues.put("index_state", bean.getIndexState());
        contentValues.put("name", bean.getName());
        contentValues.put("order_no", bean.getOrderNo());
        contentValues.put("popular_count", bean.getPopularCount());
        contentValues.put("topic_id", bean.getId());
        contentValues.put("uuid", bean.getUuid());
        contentValues.put("levels", bean.getLevels());
        contentValues.put("last_id", topicId);
        return contentValues;
    }
}
