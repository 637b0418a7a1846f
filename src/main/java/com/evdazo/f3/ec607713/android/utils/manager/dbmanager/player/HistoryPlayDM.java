/*
 * Keeps a per-book listening history in the history_play SQLite table: the last chapter, its url,
 * progress, duration and listen time. The constructor opens the databases and runs the table
 * setup. saveDatasToDB replaces a book's row, upDataPlayProgress edits progress by chapter id,
 * removeHistoryFromDB drops a book, and getDatasFromDB reads every row back as PageInfoBean
 * objects. getCv and getListByCursor mirror each other, so their column names must match or a
 * saved field reads back wrong.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;
import com.evdazo.f3.ec607713.android.utils.db.PlayerTable;

import java.util.ArrayList;
import java.util.List;

public class HistoryPlayDM {
    /**
     * Both handles come from mDbHelper; writes and transactions go through mWritableDatabase,
     * queries through mReadableDatabase.
     */
    private SQLiteDatabase mWritableDatabase;
    private DBHelper mDbHelper;
    private SQLiteDatabase mReadableDatabase;

    public HistoryPlayDM(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();
        // Table setup runs in the constructor, so it is done before any method here touches
        // history_play; each instance builds its own DBHelper.
        PlayerTable.createHistoryPlay(mWritableDatabase);

    }


    public void saveDatasToDB(BookDetailChapterModule.DataBean.PageInfoBean bean) {
        try {
            /**
             * 开启事务
             */
            mWritableDatabase.beginTransaction();
            // The delete by book_id and the insert run inside one transaction, so each save leaves
            // a single row for that book. If the insert throws, endTransaction runs without
            // setTransactionSuccessful, which rolls the delete back and keeps the old row.
            mWritableDatabase.delete("history_play", "book_id=?", new String[]{bean.getBookId() + ""});
            if (bean != null) {
                ContentValues cv = getCv(bean);
                mWritableDatabase.insert("history_play", null, cv);
            }
            mWritableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            /**
             * 提交
             */
            mWritableDatabase.endTransaction();
        }
    }

    /**
     * Each field maps to one history_play column. The image column is spelled book_img_urg here
     * and in getListByCursor, so both places must change together.
     */
    private ContentValues getCv(BookDetailChapterModule.DataBean.PageInfoBean bean) {
        ContentValues cv = new ContentValues();
        cv.put("book_id", bean.getBookId());
        cv.put("chapter_id", bean.getId());
        cv.put("name", bean.getName());
        cv.put("url", bean.getUrl());
        cv.put("book_name", bean.bookName);
        cv.put("play_progress", bean.playProgress);
        cv.put("max_duration", bean.maxDuration);
        cv.put("listen_time", bean.listentTime);
        cv.put("book_img_urg", bean.bookImgUrl);
        return cv;
    }

    public void removeHistoryFromDB(int bookId) {
        try {
            // delete returns the number of rows removed, which is 0 when the book had no history.
            int delete = mWritableDatabase.delete("history_play", "book_id =? ", new String[]{bookId + ""});
            Log.i("delete", "delete=====" + delete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<BookDetailChapterModule.DataBean.PageInfoBean> getDatasFromDB() {
        List<BookDetailChapterModule.DataBean.PageInfoBean> list = new ArrayList<BookDetailChapterModule.DataBean.PageInfoBean>();
        Cursor cursor = null;
        try {
            cursor = mReadableDatabase.query("history_play", null,
                    null, null, null, null, null);
            // No ORDER BY is given, so rows come back in whatever order the query returns. If
            // reading fails midway, the rows already added are still returned, and an empty table
            // gives an empty list.
            while (cursor.moveToNext()) {
                list.add(getListByCursor(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the normal and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }


    /**
     * Reads back only the columns getCv writes; any other fields keep the values of the newly
     * built bean.
     */
    private BookDetailChapterModule.DataBean.PageInfoBean getListByCursor(Cursor cursor) {
        BookDetailChapterModule.DataBean.PageInfoBean bean = new BookDetailChapterModule.DataBean.PageInfoBean();
        bean.setId(cursor.getInt(cursor.getColumnIndex("chapter_id")));
        bean.setBookId(cursor.getInt(cursor.getColumnIndex("book_id")));
        bean.setName(cursor.getString(cursor.getColumnIndex("name")));
        bean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        bean.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
        bean.playProgress = cursor.getInt(cursor.getColumnIndex("play_progress"));
        bean.maxDuration = cursor.getInt(cursor.getColumnIndex("max_duration"));
        bean.listentTime = cursor.getLong(cursor.getColumnIndex("listen_time"));
        bean.setBookImgUrl(cursor.getString(cursor.getColumnIndex("book_img_urg")));
        return bean;
    }


    //更新播放状态
    public void upDataPlayProgress(int chapterId, int playProress, int maxDuration) {
        // getUpdataCv seeds play_progress, and the later put under the same key replaces it. For
        // example, chapterId 7 with 30000 and 180000 sets play_progress 30000 and max_duration
        // 180000 on every row whose chapter_id is 7.
        ContentValues updataCv = getUpdataCv("play_progress", 1);
        updataCv.put("max_duration", maxDuration);
        updataCv.put("play_progress", playProress);
        mWritableDatabase.update("history_play", updataCv, "chapter_id" + "=?", new String[]{chapterId + ""});

    }

    public ContentValues getUpdataCv(String key, int value) {
        ContentValues cv = new ContentValues();
        cv.put(key, value);
        return cv;
    }
}
