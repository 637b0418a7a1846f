/*
 * Creates the search_history table, storing each search's text with a creation time, if it does
 * not already exist.
 */
package com.evdazo.f3.ec607713.android.utils.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.evdazo.f3.ec607713.android.base.BaseTable;

public class SearchTable extends BaseTable {
    public static void createSearchHistoryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + SearchHistory.TABLE_NAME + " ("
                + SearchHistory.ID + " INTEGER  PRIMARY KEY,"
                + SearchHistory.CREATE + " INTEGER,"
                + SearchHistory.SEARCH_CONTENT + " TEXT);");
    }

    public interface SearchHistory {
        String TABLE_NAME = "search_history";
        String ID = BaseColumns._ID;
        String CREATE = "createDt";
        /**
         * The stored column name is contnet, as written, so queries must use this constant rather
         * than content.
         */
        String SEARCH_CONTENT = "contnet";
    }
}
