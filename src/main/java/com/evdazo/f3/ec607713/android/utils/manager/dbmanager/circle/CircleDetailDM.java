/*
 * Caches one circle's details per detail_id in the SQLite table circle_detail and reads them back
 * as CircleInfoBean objects. The constructor opens writable and readable handles from a new
 * DBHelper and asks CircleTable to set up the table, so each instance needs a Context before any
 * call. getCv maps a bean to columns for saving and updating, and getBean maps a cursor row back.
 * collectCircle flags a row as followed with a timestamp, and getCollectCircleList returns the
 * flagged rows. Exceptions in the transactional and query paths are printed and swallowed rather
 * than thrown.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.circle.CircleInfoModule;
import com.evdazo.f3.ec607713.android.utils.db.CircleTable;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子详情类
 */

public class CircleDetailDM {

    /**
     * Both handles come from the same DBHelper; writes go through the writable one and queries
     * through the readable one.
     */
    private SQLiteDatabase mWritableDatabase;
    private SQLiteDatabase mReadableDatabase;

    public CircleDetailDM(Context context) {
        DBHelper dbHelper = new DBHelper(context);
        mWritableDatabase = dbHelper.getWritableDatabase();
        mReadableDatabase = dbHelper.getReadableDatabase();
        // Runs on the writable handle inside the constructor, so the table is set up before any
        // method here touches circle_detail.
        CircleTable.createCircleDetailTable(mWritableDatabase);
    }

    public void saveDatasToDb(int id, CircleInfoModule.DataBean.CircleInfoBean infoBean) {
        try {
            // The delete and insert share one transaction: if anything throws before
            // setTransactionSuccessful, endTransaction rolls back and the old row stays. The
            // delete is keyed by the id argument while the inserted detail_id comes from
            // infoBean.getId(), so the two must match to keep one row per circle.
            mWritableDatabase.beginTransaction();
            //先删除之前的缓存数据
            mWritableDatabase.delete("circle_detail",
                    "detail_id=?",
                    new String[]{id + ""});
            ContentValues contentValues = getCv(infoBean);
            mWritableDatabase.insert("circle_detail",
                    null,
                    contentValues);

            mWritableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWritableDatabase.endTransaction();
        }
    }

    public CircleInfoModule.DataBean.CircleInfoBean getDatasFromDb(int id) {
        CircleInfoModule.DataBean.CircleInfoBean infoBean = null;
        Cursor cursor = null;
        try {
            cursor = mReadableDatabase.query("circle_detail",
                    null,
                    "detail_id=?",
                    new String[]{id + ""},
                    null, null, null, null);
            // If no row matches, moveToFirst returns false and the reads in getBean throw on the
            // empty cursor; the catch prints it and null is returned, so callers must handle null.
            cursor.moveToFirst();
            infoBean = getBean(cursor);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return infoBean;
    }

    /**
     * Reads each column by name, including is_follow and collect_time which getCv never writes; a
     * column absent from the table gives index -1 and the read throws.
     */
    private CircleInfoModule.DataBean.CircleInfoBean getBean(Cursor cursor) {
        CircleInfoModule.DataBean.CircleInfoBean infoBean = new CircleInfoModule.DataBean.CircleInfoBean();
        infoBean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        infoBean.setPopularCount(cursor.getInt(cursor.getColumnIndex("popular_count")));
        infoBean.setFollowCount(cursor.getInt(cursor.getColumnIndex("follow_count")));
        infoBean.setArticleCount(cursor.getInt(cursor.getColumnIndex("article_count")));
        infoBean.setCreateDt(cursor.getLong(cursor.getColumnIndex("createDt")));
        infoBean.setCreater(cursor.getInt(cursor.getColumnIndex("creater")));
        infoBean.setDeleted(cursor.getInt(cursor.getColumnIndex("deleted")));
        infoBean.setEcid(cursor.getString(cursor.getColumnIndex("ecid")));
        infoBean.setId(cursor.getInt(cursor.getColumnIndex("detail_id")));
        infoBean.setIntroduce(cursor.getString(cursor.getColumnIndex("introduce")));
        infoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
        infoBean.setOrderNo(cursor.getInt(cursor.getColumnIndex("order_no")));
        infoBean.setPopularBaseCount(cursor.getInt(cursor.getColumnIndex("popular_base_count")));
        infoBean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
        infoBean.setUpdateDt(cursor.getLong(cursor.getColumnIndex("updateDt")));
        infoBean.setUpdater(cursor.getInt(cursor.getColumnIndex("updater")));
        infoBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        infoBean.setIsFollow(cursor.getInt(cursor.getColumnIndex("is_follow")));
        infoBean.setCollectTime(cursor.getLong(cursor.getColumnIndex("collect_time")));
        return infoBean;
    }

    /**
     * Stores getId as detail_id and leaves out is_follow and collect_time, so updataToDb keeps
     * their stored values and only collectCircle sets them.
     */
    public ContentValues getCv(CircleInfoModule.DataBean.CircleInfoBean infoBean) {
        ContentValues values = new ContentValues();
        values.put("uuid", infoBean.getUuid());
        values.put("popular_count", infoBean.getPopularCount());
        values.put("follow_count", infoBean.getFollowCount());
        values.put("article_count", infoBean.getArticleCount());
        values.put("createDt", infoBean.getCreateDt());
        values.put("creater", infoBean.getCreater());
        values.put("deleted", infoBean.getDeleted());
        values.put("ecid", infoBean.getEcid());
        values.put("detail_id", infoBean.getId());
        values.put("introduce", infoBean.getIntroduce());
        values.put("name", infoBean.getName());
        values.put("order_no", infoBean.getOrderNo());
        values.put("popular_base_count", infoBean.getPopularBaseCount());
        values.put("remark", infoBean.getRemark());
        values.put("updateDt", infoBean.getUpdateDt());
        values.put("updater", infoBean.getUpdater());
        values.put("url", infoBean.getUrl());
        return values;
    }

    /**
     * Overwrites the getCv columns on the row whose detail_id is detailId; nothing is added when
     * no row matches, and exceptions are not caught here.
     */
    public void updataToDb(int detailId,CircleInfoModule.DataBean.CircleInfoBean infoBean) {
        ContentValues values = getCv(infoBean);
        mWritableDatabase.update("circle_detail",
                values,
                "detail_id=?",
                new String[]{detailId + ""});
    }

    //点击收藏
    public void collectCircle(int id) {
        // Marks the row followed and stamps it with the current time in milliseconds since the
        // epoch; calling again for the same id only moves the timestamp.
        ContentValues values = new ContentValues();
        values.put("is_follow",1);
        values.put("collect_time",System.currentTimeMillis());
        mWritableDatabase.update("circle_detail",values,"detail_id=?",new String[]{id+""});
    }

    //获取收藏的圈子
    public List<CircleInfoModule.DataBean.CircleInfoBean> getCollectCircleList() {
        List<CircleInfoModule.DataBean.CircleInfoBean> infoBeans = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Selects rows whose is_follow is 1 with no ordering, so list order is whatever SQLite
            // returns; with no such rows the list is empty, never null.
            cursor = mReadableDatabase.query("circle_detail",
                    null,
                    "is_follow=?",
                    new String[]{"1"},
                    null, null, null);
            while (cursor.moveToNext()) {
                CircleInfoModule.DataBean.CircleInfoBean bean = getBean(cursor);
                infoBeans.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return infoBeans;
    }
}
