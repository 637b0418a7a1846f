/*
 * Caches the full list of circle subjects in the SQLite table circle_s and returns it as
 * PageInfoBean objects. Unlike the per-id caches, saving replaces the whole table: every row is
 * deleted and the list inserted inside one transaction. The constructor opens writable and
 * readable handles from a new DBHelper and has CircleTable set up the table before any call.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.circle.CircleSubjectModule;
import com.evdazo.f3.ec607713.android.utils.db.CircleTable;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子专题数据存取类
 */

public class CircleSubjectDM {
    private final SQLiteDatabase mWritableDatabase;
    private final SQLiteDatabase mReadableDatabase;


    public CircleSubjectDM(Context context) {
        DBHelper dbHelper = new DBHelper(context);
        mWritableDatabase = dbHelper.getWritableDatabase();
        mReadableDatabase = dbHelper.getReadableDatabase();
        CircleTable.createCircleSubjectTable(mWritableDatabase);
    }

    public void saveDatasToDb(List<CircleSubjectModule.DataBean.PageInfoBean> pageInfoBeanList) {
        try {
            // A null where clause deletes every row; if an insert throws, endTransaction rolls
            // back the delete too, so the old list stays. An empty list commits an empty table.
            mWritableDatabase.beginTransaction();
            //先删除之前的缓存数据
            mWritableDatabase.delete("circle_s", null, null);

            for (CircleSubjectModule.DataBean.PageInfoBean pageInfoBean : pageInfoBeanList) {
                ContentValues contentValues = getCv(pageInfoBean);
                mWritableDatabase.insert("circle_s",
                        null,
                        contentValues);
            }
            mWritableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWritableDatabase.endTransaction();
        }

    }

    /**
     * The bean id is stored in the subject_id column, which getBean reads back into setId.
     */
    public ContentValues getCv(CircleSubjectModule.DataBean.PageInfoBean pageInfoBean) {
        ContentValues values = new ContentValues();
        values.put("name", pageInfoBean.getName());
        values.put("subject_id", pageInfoBean.getId());
        values.put("order_no", pageInfoBean.getOrderNo());
        values.put("popular_count", pageInfoBean.getPopularCount());
        values.put("url", pageInfoBean.getUrl());
        values.put("uuid", pageInfoBean.getUuid());
        return values;
    }

    public List<CircleSubjectModule.DataBean.PageInfoBean> getDatasFromDb() {
        List<CircleSubjectModule.DataBean.PageInfoBean> pageInfoBeanList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // No filter, ordering or limit: every cached subject comes back in SQLite's row order,
            // and an empty table gives an empty list.
            cursor = mReadableDatabase.query("circle_s",
                    null,
                    null,
                    null,
                    null, null, null, null);

            while (cursor.moveToNext()) {
                CircleSubjectModule.DataBean.PageInfoBean sInfoBean = getBean(cursor);
                pageInfoBeanList.add(sInfoBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return pageInfoBeanList;
    }

    /**
     * Only the six columns getCv writes are read, so bean fields outside them keep the values a
     * new bean starts with.
     */
    public CircleSubjectModule.DataBean.PageInfoBean getBean(Cursor cursor) {
        CircleSubjectModule.DataBean.PageInfoBean infoBean = new CircleSubjectModule.DataBean.PageInfoBean();
        infoBean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        infoBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        infoBean.setId(cursor.getInt(cursor.getColumnIndex("subject_id")));
        infoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
        infoBean.setOrderNo(cursor.getInt(cursor.getColumnIndex("order_no")));
        infoBean.setPopularCount(cursor.getInt(cursor.getColumnIndex("popular_count")));
        return infoBean;
    }
}
