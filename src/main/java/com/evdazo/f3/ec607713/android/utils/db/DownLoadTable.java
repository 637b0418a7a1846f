/*
 * Creates the download table, if it is absent, with one row per chapter download holding names,
 * paths, sizes, progress and state; the DownLoad interface names its columns.
 */
package com.evdazo.f3.ec607713.android.utils.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.evdazo.f3.ec607713.android.base.BaseTable;

public class DownLoadTable extends BaseTable{
    public static void createDownloadTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DownLoad.TABLE_NAME + " ("
                + DownLoad.ID + " INTEGER  PRIMARY KEY,"
                + DownLoad.BOOK_NAME + " TEXT,"
                + DownLoad.CHAPTER_NAME + " TEXT,"
                + DownLoad.LOCAL_PATH + " TEXT,"
                + DownLoad.DOWN_URL + " TEXT,"
                + DownLoad.DOWN_TOTAL_SIZE + " TEXT,"
                + DownLoad.CURRENT_DOWN_SIZE + " TEXT,"
                + DownLoad.BOOK_ID + " TEXT,"
                + DownLoad.DOWN_DESC + " TEXT,"
                + DownLoad.IMAGE_URL + " TEXT,"
                + DownLoad.DOWN_BOOK_NUM + " INTEGER,"
                + DownLoad.PROGRESS + " INTEGER,"
                + DownLoad.TIME_LONG + " INTEGER,"
                + DownLoad.ORDER_NO  + " INTEGER,"
                + DownLoad.STATE + " INTEGER,"
                + DownLoad.PLAY_COUNT + " INTEGER,"
                + DownLoad.CHAPTER_ID + " INTEGER);");
    }

    public interface DownLoad {
        String TABLE_NAME = "download";
        String ID = BaseColumns._ID;
        String BOOK_NAME = "book_name";
        String CHAPTER_NAME = "chapter_name";
        String LOCAL_PATH = "local_path";
        String DOWN_URL = "down_url";
        /**
         * Both size columns are TEXT, so SQL ordering or comparison on them goes by characters:
         * '9' sorts after '10'. Cast them to INTEGER for numeric order.
         */
        String DOWN_TOTAL_SIZE = "down_total_size";
        /**
         * The constant and column names differ here and for PROGRESS (down_progress), so code
         * should go through the constants rather than guess from the field name.
         */
        String CURRENT_DOWN_SIZE = "down_current_size";
        /**
         * book_id is TEXT in this table but INTEGER in the book tables.
         */
        String BOOK_ID = "book_id";
        String DOWN_DESC = "down_desc";
        String IMAGE_URL = "image_url";
        String DOWN_BOOK_NUM = "down_book_num";
        String PROGRESS = "down_progress";
        String TIME_LONG = "time_long";
        String ORDER_NO = "order_no";
        String STATE = "state";
        String PLAY_COUNT = "play_count";
        String CHAPTER_ID = "chapter_id";
    }
}
