/*
 * Stores download items in the download table, converting a DownItemModule to column values with
 * getCv and back with getBean and getBeanList. Rows are looked up by chapter_id alone or together
 * with book_id, and the state column splits them: state 3 counts as finished and anything else as
 * in progress. Each instance opens its own DBHelper and prepares the table in its constructor, and
 * sDownLoadDM holds a shared instance. Query methods close their cursor in finally and turn errors
 * into an empty list, null or -1, while update and delete calls let errors reach the caller.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.down;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orhanobut.logger.Logger;
import com.evdazo.f3.ec607713.android.App;
import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;
import com.evdazo.f3.ec607713.android.utils.db.DownLoadTable;

import java.util.ArrayList;
import java.util.List;

public class DownLoadDM {

    /**
     * Created when the class loads, so App.CONTEXT must be set before DownLoadDM is first
     * accessed.
     */
    public static DownLoadDM sDownLoadDM = new DownLoadDM(App.CONTEXT);
    public String TableName = "download";
    private DBHelper mDbHelper;
    private SQLiteDatabase mReadableDatabase;
    private SQLiteDatabase mWritableDatabase;
    private Object dbLock = "dbLock";

    public DownLoadDM(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();
        // Runs table setup on every construction, before any method can read or write the download
        // table.
        DownLoadTable.createDownloadTable(mWritableDatabase);
    }

    /**
     * Maps a module to insert values; these column names must match the ones getBean reads back
     * for a row to round-trip.
     */
    private ContentValues getCv(DownItemModule module) {
        ContentValues cv = new ContentValues();
        cv.put("chapter_name", module.getChapterName());
        cv.put("book_name", module.getBookName());
        cv.put("local_path", module.getLocalPath());
        cv.put("down_url", module.getDownUrl());
        cv.put("down_total_size", module.getDownTotalSize());
        cv.put("down_current_size", module.getCurrentDownSize());
        cv.put("down_progress", module.getProgress());
        cv.put("state", module.getState());
        cv.put("book_id", module.getBookId());
        cv.put("down_desc", module.getDownDesc());
        cv.put("order_no", module.getBookOrderNo());
        cv.put("time_long", module.getTimeLong());
        cv.put("down_book_num", module.getDownBookNum());
        cv.put("play_count", module.getPlayCount());
        cv.put("image_url", module.getImageUrl());
        cv.put("chapter_id", module.getChapterId());
        return cv;
    }

    /*添加下载项(批量) */
    public void saveDownLoadList(List<DownItemModule> list) {


        try {
            // Inserts share one transaction, so an exception in the loop skips
            // setTransactionSuccessful and endTransaction rolls back the rows already inserted in
            // this call.
            mWritableDatabase.beginTransaction();
            for (DownItemModule i : list) {
                // Null entries are skipped rather than aborting the batch.
                if (i != null) {
                    ContentValues cv = getCv(i);
                    mWritableDatabase.insert(TableName, null, cv);
                }
            }
            mWritableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return, so the transaction is always ended.
            return;
        } finally {
            if (mWritableDatabase != null) {
                mWritableDatabase.endTransaction();
            }
        }


    }
    /*添加下载项（单个） */
    public void saveDownLoadModule(DownItemModule module) {
        try {
            if (module != null) {
                ContentValues cv = getCv(module);
                // insert returns the new row id, or -1 when the row was not written, and the value
                // is only logged.
                long result = mWritableDatabase.insert(TableName, null, cv);
                Logger.d("操作数据库" + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改下载状态
     */
    public void updateDownStatus(DownItemModule module, int downProgress, int state) {
        ContentValues values = new ContentValues();
        values.put("down_progress", downProgress);
        values.put("state", state);
        // Updates every row matching both book_id and chapter_id; there is no catch here, so a
        // database error or a null module reaches the caller.
        mWritableDatabase.update("download", values, "book_id=? and chapter_id=?", new String[]{module.getBookId() + "", module.getChapterId() + ""});
    }


    public List<DownItemModule> getFinishDoadLoadList() {
        List<DownItemModule> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // getDowningList uses the opposite filter, state != 3, so together the two lists cover
            // every row with a non-null state.
            cursor = mReadableDatabase.query(TableName, null, "state =? ",
                    new String[]{"3"}, null, null, null);
            // If anything throws, list keeps its initial empty value, so callers get an empty
            // list, never null.
            list = getBeanList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 获取下载中列表
     */
    public List<DownItemModule> getDowningList() {
        List<DownItemModule> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mReadableDatabase.query(TableName, null, "state !=? ",
                    new String[]{"3"}, null, null, null);
            list = getBeanList(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 利用cursor返回列表
     */
    public List<DownItemModule> getBeanList(Cursor cursor) {
        ArrayList<DownItemModule> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(getBean(cursor));
            }
        }
        return list;
    }


    /**
     * Reads the row the cursor is positioned on, so the cursor must hold all the columns below, as
     * the null-projection queries in this class do.
     */
    public DownItemModule getBean(Cursor cursor) {
        DownItemModule module = new DownItemModule();
        module.setChapterName(cursor.getString(cursor.getColumnIndex("chapter_name")));
        module.setBookName(cursor.getString(cursor.getColumnIndex("book_name")));
        module.setLocalPath(cursor.getString(cursor.getColumnIndex("local_path")));
        module.setDownUrl(cursor.getString(cursor.getColumnIndex("down_url")));
        module.setCurrentDownSize(cursor.getString(cursor.getColumnIndex("down_current_size")));
        module.setDownTotalSize(cursor.getString(cursor.getColumnIndex("down_total_size")));
        module.setProgress(cursor.getInt(cursor.getColumnIndex("down_progress")));
        module.setState(cursor.getInt(cursor.getColumnIndex("state")));
        module.setBookId(cursor.getInt(cursor.getColumnIndex("book_id")));
        module.setDownDesc(cursor.getString(cursor.getColumnIndex("down_desc")));
        module.setDownBookNum(cursor.getInt(cursor.getColumnIndex("down_book_num")));
        module.setBookOrderNo(cursor.getInt(cursor.getColumnIndex("order_no")));
        module.setTimeLong(cursor.getInt(cursor.getColumnIndex("time_long")));
        module.setPlayCount(cursor.getInt(cursor.getColumnIndex("play_count")));
        module.setImageUrl(cursor.getString(cursor.getColumnIndex("image_url")));
        module.setChapterId(cursor.getInt(cursor.getColumnIndex("chapter_id")));
        return module;
    }

    /*根据chapterId查找下载完成的*/
    public DownItemModule checkIsDownComplete(int chapterId) {
        DownItemModule module = null;
        Cursor cursor = null;

        try {

            // Only a row for this chapter with state 3 matches; when several do, the first row the
            // cursor returns is used.
            cursor = mReadableDatabase.query(TableName, null, "chapter_id =? and state =?", new String[]{chapterId + "", "3"}, null, null, null);
            if (cursor.moveToFirst()) {
                module = getBean(cursor);
            }
        } catch (Exception e) {
            // 查询失败时返回null
            module = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return module;

    }

    /*根据chapterId查询下载状态，没有记录时返回-1*/
    public int checkIsDown(int chapterId) {
        Cursor cursor = null;
        // The -1 default is returned both when no row exists for the chapter and when the query
        // throws.
        int state = -1;
        try {
            // Only the state column is fetched, and rows of any book with this chapter_id match;
            // the first one returned decides the result.
            cursor = mReadableDatabase.query(TableName, new String[]{"state"}, "chapter_id =?", new String[]{chapterId + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                state = cursor.getInt(cursor.getColumnIndex("state"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return state;

    }


    /**
     * Returns the first row for this chapter regardless of state, or null when there is none or
     * the query fails.
     */
    public DownItemModule getModule(int chapterId) {
        DownItemModule module = null;
        Cursor cursor = null;
        try {

            cursor = mReadableDatabase.query(TableName, null, "chapter_id =?", new String[]{chapterId + ""}, null, null, null);
            if (cursor.moveToFirst()) {
                module = getBean(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return module;
    }


    public void removeDownCompletea(List<DownItemModule> downItemModuleList) {
        // Deletes finished rows only for the book of the first list element; the list must be
        // non-empty, since get(0) on an empty list throws IndexOutOfBoundsException.
        mWritableDatabase.delete(TableName, "book_id =? and state =?", new String[]{downItemModuleList.get(0).getBookId() + "", "3"});
    }

    public void removeDownCompleteaData(int chapterId, int bookId) {
        // Deletes the row for this book and chapter whatever its state; removeData runs the same
        // delete.
        mWritableDatabase.delete(TableName, "book_id =? and chapter_id=?", new String[]{bookId + "", chapterId + ""});
    }


    public void removeDowning() {
        // Clears every unfinished row; rows whose state is null are not matched by != and remain.
        mWritableDatabase.delete(TableName, "state != ?", new String[]{"3"});
    }


    public void removeDownCompletea() {
        // Clears every finished row across all books.
        mWritableDatabase.delete(TableName, "state =?", new String[]{"3"});
    }

    public void removeData(int chapterId, int bookId) {
        mWritableDatabase.delete(TableName, "book_id =? and chapter_id=?", new String[]{bookId + "", chapterId + ""});
    }

}
