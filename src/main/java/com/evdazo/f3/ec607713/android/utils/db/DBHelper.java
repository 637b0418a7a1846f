/*
 * Opens the app database pm.db at schema version 1 through SQLiteOpenHelper; onCreate and
 * onUpgrade are empty, so opening it never runs any table create method.
 */
package com.evdazo.f3.ec607713.android.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作
 * */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "pm.db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    public static final int VERSION = 1;
    public Context mContext = null;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
