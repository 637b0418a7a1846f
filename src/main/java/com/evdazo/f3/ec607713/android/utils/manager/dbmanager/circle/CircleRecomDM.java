/*
 * Caches recommended circles for each subject in the SQLite table circle_recom, tagging every row
 * with the subject id it was saved for. Saving clears that subject's rows and inserts the new list
 * in one transaction; reading returns at most five rows for the subject, each rebuilt into a
 * PageInfoBean by getBean. The constructor opens writable and readable handles from a new DBHelper
 * and has CircleTable set up the table before use.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.circle.CircleRecomModule;
import com.evdazo.f3.ec607713.android.utils.db.CircleTable;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子推荐类
 */

public class CircleRecomDM {
    private final SQLiteDatabase mWritableDatabase;
    private final SQLiteDatabase mReadableDatabase;

    public CircleRecomDM(Context context) {
        DBHelper dbHelper = new DBHelper(context);
        mWritableDatabase = dbHelper.getWritableDatabase();
        mReadableDatabase = dbHelper.getReadableDatabase();
        CircleTable.createCircleRecomTable(mWritableDatabase);
    }

    public void saveDatasToDb(List<CircleRecomModule.DataBean.PageInfoBean> pageInfoBeanList, int id) {
        try {

            // Only this subject's rows are deleted, so other subjects' cached recommendations
            // survive; on any exception endTransaction rolls back and the previous rows remain. An
            // empty list commits the subject with no rows.
            mWritableDatabase.beginTransaction();
            //先删除之前的缓存数据
            mWritableDatabase.delete("circle_recom",
                    "subject_id=?",
                    new String[]{id + ""});

            for (CircleRecomModule.DataBean.PageInfoBean pageInfoBean : pageInfoBeanList) {
                ContentValues contentValues = getCv(pageInfoBean, id);
                mWritableDatabase.insert("circle_recom",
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
     * The bean's own id goes to recom_id while subject_id takes the id argument, which is what
     * lets saving and reading filter by subject.
     */
    public ContentValues getCv(CircleRecomModule.DataBean.PageInfoBean pageInfoBean, int id) {
        ContentValues values = new ContentValues();
        values.put("recom_id", pageInfoBean.getId());
        values.put("article_count", pageInfoBean.getArticleCount());
        values.put("follow_count", pageInfoBean.getFollowCount());
        values.put("name", pageInfoBean.getName());
        values.put("order_no", pageInfoBean.getOrderNo());
        values.put("popular_count", pageInfoBean.getPopularCount());
        values.put("url", pageInfoBean.getUrl());
        values.put("uuid", pageInfoBean.getUuid());
        values.put("subject_id", id);
        return values;
    }

    public List<CircleRecomModule.DataBean.PageInfoBean> getDatasFormDb(int id) {
        List<CircleRecomModule.DataBean.PageInfoBean> pageInfoBeanList = new ArrayList<>();
        Cursor cursor = null;
        try {
            //一次最多显示五条
            cursor = mReadableDatabase.query("circle_recom",
                    null,
                    "subject_id=?",
                    new String[]{id + ""},
                    null, null, null, 5 + "");

            while (cursor.moveToNext()) {
                CircleRecomModule.DataBean.PageInfoBean sInfoBean = getBean(cursor);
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
     * Reads subject_id back into the bean's subject id, a value getCv takes from its id argument
     * rather than from the bean.
     */
    public CircleRecomModule.DataBean.PageInfoBean getBean(Cursor cursor) {
        CircleRecomModule.DataBean.PageInfoBean infoBean = new CircleRecomModule.DataBean.PageInfoBean();
        infoBean.setOrderNo(cursor.getInt(cursor.getColumnIndex("order_no")));
        infoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
        infoBean.setId(cursor.getInt(cursor.getColumnIndex("recom_id")));
        infoBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        infoBean.setArticleCount(cursor.getInt(cursor.getColumnIndex("article_count")));
        infoBean.setFollowCount(cursor.getInt(cursor.getColumnIndex("follow_count")));
        infoBean.setPopularCount(cursor.getInt(cursor.getColumnIndex("popular_count")));
        infoBean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        infoBean.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
        return infoBean;
    }
}
