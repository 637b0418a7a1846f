/*
 * Stores the current play queue in the player_list SQLite table and tracks the chapter being
 * played through an is_playing flag of 0 or 1. saveDatasToDB writes a list of PageInfoBean
 * chapters, either replacing the queue or appending to it. getDatasFromDB and getNowPlayingbean
 * read rows back through getListByCursor, which mirrors the column mapping in getCv.
 * upDataIsPlaying moves the playing flag to one chapter, and upDataPlayProgress records position
 * and length for a chapter; both match rows by chapter_id. Every method shares the two database
 * handles opened in the constructor, where the table setup also runs.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.player;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;
import com.evdazo.f3.ec607713.android.utils.db.PlayerTable;

import java.util.ArrayList;
import java.util.List;

/**
 * @class Description 播放列表的数据库管理类
 */
public class PlayerListDM {

    /**
     * Each instance builds its own DBHelper; writes and transactions use mWritableDatabase, and
     * queries use mReadableDatabase.
     */
    private DBHelper mDbHelper;
    private SQLiteDatabase mWritableDatabase;
    private SQLiteDatabase mReadableDatabase;

    public PlayerListDM(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();
        // Table setup runs here, so it is done before any other method can touch player_list.
        PlayerTable.createPlayerList(mWritableDatabase);
    }

    /**
     * @param dataList 要保存的章节
     * @param isAppend 为 false 时先清空播放列表
     */
    public void saveDatasToDB(List<BookDetailChapterModule.DataBean.PageInfoBean> dataList, boolean isAppend) {
        try {
            /**
             * 开启事物
             */
            mWritableDatabase.beginTransaction();
            // With isAppend false, the whole queue is cleared first. Because the clear sits inside
            // the transaction, a failed insert rolls it back too, and the old queue stays intact.
            if (!isAppend) {
                mWritableDatabase.delete("player_list", null, null);
            }
            for (BookDetailChapterModule.DataBean.PageInfoBean bean : dataList) {
                // Null entries are skipped instead of failing the whole batch.
                if (bean != null) {
                    ContentValues cv = getCv(bean);
                    mWritableDatabase.insert("player_list", null, cv);
                }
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
     * Each field maps to one player_list column, and getListByCursor reads the same names back, so
     * a renamed column must change in both places. is_playing stores the bean's flag as given, so
     * callers pass 0 or 1.
     */
    private ContentValues getCv(BookDetailChapterModule.DataBean.PageInfoBean bean) {
        ContentValues bcv = new ContentValues();
        bcv.put("book_id", bean.getBookId());
        bcv.put("chapter_id", bean.getId());
        bcv.put("file_path", bean.getFilePath());
        bcv.put("introduce", bean.getIntroduce());
        bcv.put("name", bean.getName());
        bcv.put("play_count", bean.getPlayCount());
        bcv.put("time_long", bean.getTimeLong());
        bcv.put("url", bean.getUrl());
        bcv.put("uuid", bean.getUuid());
        bcv.put("book_name", bean.bookName);
        bcv.put("is_playing", bean.isPlaying);
        bcv.put("play_progress", bean.playProgress);
        bcv.put("max_duration", bean.maxDuration);
        bcv.put("book_imgUrl", bean.bookImgUrl);
        bcv.put("share_url", bean.getShareUrl());
        return bcv;
    }

    public List<BookDetailChapterModule.DataBean.PageInfoBean> getDatasFromDB() {
        List list = new ArrayList<BookDetailChapterModule.DataBean.PageInfoBean>();
        Cursor cursor = null;
        try {
            cursor = mReadableDatabase.query("player_list", null,
                    null, null, null, null, null);
            // No ORDER BY is given, so rows arrive in whatever order the query returns. A failure
            // midway returns the rows read so far, and an empty table gives an empty list.
            while (cursor.moveToNext()) {
                list.add(getListByCursor(cursor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed whether or not an exception occurs.
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * The cursor must already sit on a row. Column indexes are looked up by name on every call.
     */
    private BookDetailChapterModule.DataBean.PageInfoBean getListByCursor(Cursor cursor) {
        BookDetailChapterModule.DataBean.PageInfoBean bean = new BookDetailChapterModule.DataBean.PageInfoBean();
        bean.setId(cursor.getInt(cursor.getColumnIndex("chapter_id")));
        bean.setBookId(cursor.getInt(cursor.getColumnIndex("book_id")));
        bean.setFilePath(cursor.getString(cursor.getColumnIndex("file_path")));
        bean.setIntroduce(cursor.getString(cursor.getColumnIndex("introduce")));
        bean.setName(cursor.getString(cursor.getColumnIndex("name")));
        bean.setPlayCount(cursor.getInt(cursor.getColumnIndex("play_count")));
        bean.setTimeLong(cursor.getInt(cursor.getColumnIndex("time_long")));
        bean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        bean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
        bean.bookName = cursor.getString(cursor.getColumnIndex("book_name"));
        bean.isPlaying = cursor.getInt(cursor.getColumnIndex("is_playing"));
        bean.playProgress = cursor.getInt(cursor.getColumnIndex("play_progress"));
        bean.maxDuration = cursor.getInt(cursor.getColumnIndex("max_duration"));
        bean.setBookImgUrl(cursor.getString(cursor.getColumnIndex("book_imgUrl")));
        bean.setShareUrl(cursor.getString(cursor.getColumnIndex("share_url")));
        return bean;
    }

    /**
     * 根据chapterid更新播放列表
     */
    public void upDataIsPlaying(int chapterid) {
        int playOff = 0;
        int playOn = 1;
        // Order matters: first every row flagged 1 is reset to 0, then the chapter's rows are set
        // to 1; reversed, the reset would clear the flag just set. For example, with chapter 5
        // playing, upDataIsPlaying(8) turns row 5 to 0 and row 8 to 1. If 8 is not in the table,
        // no row is left playing. The two updates are not in a transaction.
        ContentValues updataCv = getUpdataCv("is_playing", playOff);
        mWritableDatabase.update("player_list",
                updataCv,
                "is_playing" + "=?", new String[]{"1"});
        ContentValues updataCv2 = getUpdataCv("is_playing", playOn);
        mWritableDatabase.update("player_list",
                updataCv2,
                "chapter_id" + "=?", new String[]{chapterid + ""});
    }

    public void upDataPlayProgress(int chapterid, int playProress, int maxDuration) {
        // The play_progress seeded by getUpdataCv is replaced by the put below under the same key,
        // so rows end with playProress and maxDuration. Every row with this chapter_id is updated,
        // and no row is added if the chapter is missing.
        ContentValues updataCv = getUpdataCv("play_progress", 1);
        updataCv.put("max_duration", maxDuration);
        updataCv.put("play_progress", playProress);
        mWritableDatabase.update("player_list",
                updataCv,
                "chapter_id" + "=?", new String[]{chapterid + ""});
    }


    /**
     * Builds a single-column update set. Callers may put more columns into the returned object
     * before passing it to update.
     */
    public ContentValues getUpdataCv(String conlumnName, int value) {
        ContentValues cv = new ContentValues();
        cv.put(conlumnName, value);
        return cv;

    }

    /**
     * Returns the first row with is_playing = 1. If there is none, moveToFirst fails and reading
     * the row throws, which is caught, so null is returned. The cursor is always closed.
     */
    public BookDetailChapterModule.DataBean.PageInfoBean getNowPlayingbean() {
        Cursor cursor = null;
        BookDetailChapterModule.DataBean.PageInfoBean bean = null;
        try {
            cursor = mReadableDatabase.query("player_list", null,
                    "is_playing" + "=?", new String[]{"1"}, null, null, null);
            cursor.moveToFirst();
            bean = getListByCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bean;

    }
}
