/*
 * Records search terms in the search_history table with a creation time and returns the ten most
 * recent. Saving a term first removes any earlier row with the same text, so repeating a search
 * moves it to the top instead of listing it twice.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.utils.db.DBHelper;
import com.evdazo.f3.ec607713.android.utils.db.SearchTable;

import java.util.ArrayList;
import java.util.List;

public class SearchDH {

    private DBHelper mDbHelper;
    private SQLiteDatabase mWritableDatabase;
    private SQLiteDatabase mReadableDatabase;

    public SearchDH(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();
        SearchTable.createSearchHistoryTable(mWritableDatabase);
    }

    public void saveDataToDB(String content) {
        mWritableDatabase.beginTransaction();
        try {
            // The delete and the insert share one transaction, so a failed insert keeps the older
            // entry. Saving a, b, then a gives the list a, b.
            mWritableDatabase.delete("search_history", "contnet" + "=?", new String[]{content});
            ContentValues cv = getCV(content);
            mWritableDatabase.insert("search_history", null, cv);
            mWritableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWritableDatabase.endTransaction();
        }
    }

    public List<String> getDataFromDB() {
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows are returned newest first by createDt and capped at 10; older rows stay in the
            // table but are not returned.
            cursor = mReadableDatabase.query("search_history", null, null, null, null, null, "createDt" + " desc", "10");
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("contnet")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;

    }

    public ContentValues getCV(String content) {
        ContentValues cv = new ContentValues();
        cv.put("contnet", content);
        // createDt is the current time in epoch milliseconds, the sort key used by getDataFromDB.
        cv.put("createDt", System.currentTimeMillis());
        return cv;
    }

    public void clearDatas() {
        mWritableDatabase.delete("search_history", null, null);
    }
}
