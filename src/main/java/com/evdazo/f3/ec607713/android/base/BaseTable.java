/*
 * Text fragments that are joined into SQLite CREATE TABLE statements. Each column name is followed
 * by a type fragment, and the last column takes the closing variant that ends the statement.
 */
package com.evdazo.f3.ec607713.android.base;

/**
 * 建表语句的公共片段
 */
public class BaseTable {
    //建表
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ";
    public static final String PRIMARY = " INTEGER  PRIMARY KEY,";
    public static final String T = " TEXT,";
    public static final String Te = " TEXT);";
    public static final String I = " INTEGER,";
    public static final String Ie = " INTEGER);";
}
