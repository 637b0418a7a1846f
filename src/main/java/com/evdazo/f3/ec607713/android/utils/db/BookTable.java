/*
 * Creates the SQLite tables for book details and their chapters, with every column name held as a
 * constant in a nested interface. Other code can then read and write rows by the same names.
 * CREATE TABLE IF NOT EXISTS makes each method a no-op when the table is already there, which also
 * means a changed column list is never applied to an existing table. In both tables _id is INTEGER
 * PRIMARY KEY, which SQLite treats as the rowid and fills itself when an insert omits it.
 */
package com.evdazo.f3.ec607713.android.utils.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.evdazo.f3.ec607713.android.base.BaseTable;

public class BookTable extends BaseTable {
    public static void createBookDetail(SQLiteDatabase db){
        // Column positions follow this statement, not the interface order (remark is last here),
        // so cursor reads should look up indexes by name. book_id carries no UNIQUE constraint, so
        // the schema itself allows several rows for one book.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + BookDetail.TABLE_NAME + " ("
                + BookDetail.ID + " INTEGER  PRIMARY KEY,"
                + BookDetail.AUTHOR + " TEXT,"
                + BookDetail.CHAPTER_COUNT + " INTEGER,"
                + BookDetail.BOOK_ID + " INTEGER,"
                + BookDetail.COLLECTION_COUNT + " INTEGER,"
                + BookDetail.CREATER + " INTEGER,"
                + BookDetail.CREATER_DT + " INTEGER,"
                + BookDetail.DELETED + " INTEGER,"
                + BookDetail.DONW_LOADCOUNT + " INTEGER,"
                + BookDetail.ECID + " INTEGER,"
                + BookDetail.INTRODUCE + " TEXT,"
                + BookDetail.IS_DISCOUNT + " INTEGER,"
                + BookDetail.LIKED_COUNT + " INTEGER,"
                + BookDetail.NAME + " TEXT,"
                + BookDetail.ORDER_NO + " INTEGER,"
                + BookDetail.ORIGINAL_PRICE + " INTEGER,"
                + BookDetail.PLAY_COUNT + " INTEGER,"
                + BookDetail.POPULAR_BASE_COUNT + " INTEGER,"
                + BookDetail.POPULAR_COUNT + " INTEGER,"
                + BookDetail.PRESENT_PRICE + " INTEGER,"
                + BookDetail.PRESS + " TEXT,"
                + BookDetail.PRESS_DATE + " INTEGER,"
                + BookDetail.REVIEW_COUNT + " INTEGER,"
                + BookDetail.UUID + " INTEGER,"
                + BookDetail.URL + " TEXT,"
                + BookDetail.UPDATER + " INTEGER,"
                + BookDetail.UPDATE_DT + " INTEGER,"
                + BookDetail.TWO_CODE_URL + " TEXT,"
                + BookDetail.SHARE_URL + " TEXT,"
                + BookDetail.STOCK + " INTEGER,"
                + BookDetail.SHARE_COUNT + " INTEGER,"
                + BookDetail.SALES_COUNT + " INTEGER,"
                + BookDetail.REMARK + " TEXT);");
    }

    public static void createBookDetailChapter(SQLiteDatabase db) {
        // Chapter rows point to a book only through the book_id value; no foreign key is declared,
        // so deleting a book row leaves its chapters in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + BookDetailChapter.TABLE_NAME + " ("
                + BookDetailChapter.ID + " INTEGER  PRIMARY KEY,"
                + BookDetailChapter.BOOK_ID + " INTEGER,"
                + BookDetailChapter.CHAPTER_ID + " INTEGER,"
                + BookDetailChapter.FILE_PATH + " TEXT,"
                + BookDetailChapter.INTRODUCE + " TEXT,"
                + BookDetailChapter.NAME + " TEXT,"
                + BookDetailChapter.PLAY_COUNT + " INTEGER,"
                + BookDetailChapter.TIME_LONG + " INTEGER,"
                + BookDetailChapter.URL + " TEXT,"
                + BookDetailChapter.BOOK_IMG_URL + " TEXT,"
                + BookDetailChapter.BOOK_NAME + " TEXT,"
                + BookDetailChapter.SHARE_URL + " TEXT,"
                + BookDetailChapter.UUID + " INTEGER);");
    }

    public interface BookDetailChapter {
        String TABLE_NAME = "book_detail_chapter";
        /**
         * BaseColumns._ID is the _id name that Android's CursorAdapter requires in any cursor it
         * binds.
         */
        String ID = BaseColumns._ID;
        String BOOK_ID = "book_id";
        String CHAPTER_ID = "chapter_id";
        String FILE_PATH = "file_path"; //音频播放路
        String INTRODUCE = "introduce";
        String NAME = "name";
        String URL = "url";
        String PLAY_COUNT = "play_count";
        String TIME_LONG = "time_long";
        /**
         * SQLite matches column names without regard to case, so book_imgUrl and book_imgurl refer
         * to the same column.
         */
        String BOOK_IMG_URL = "book_imgUrl";    //书籍的封面图
        String BOOK_NAME = "book_name";  //书籍的名字
        String SHARE_URL = "share_url";
        String UUID = "uuid";
    }

    public interface  BookDetail{
        String TABLE_NAME = "book_detail";
        String ID = BaseColumns._ID;
        String AUTHOR = "author";
        String CHAPTER_COUNT = "chapter_count";
        String BOOK_ID = "book_id";
        String COLLECTION_COUNT = "collection_count";
        String CREATER = "creater";
        String CREATER_DT = "creater_dt";
        String DELETED = "deleted";
        /**
         * Only the string value reaches the schema; changing a value after install leaves the old
         * column in the table, since the create statement is then skipped.
         */
        String DONW_LOADCOUNT = "donwload_count";
        String ECID = "ecid";
        String INTRODUCE = "introduce";
        String IS_DISCOUNT = "is_discount";
        String LIKED_COUNT = "liked_count";
        String NAME = "name";
        String ORDER_NO = "order_no";
        String ORIGINAL_PRICE = "original_price";
        String PLAY_COUNT = "play_count";
        String POPULAR_BASE_COUNT = "popular_base_count";
        String POPULAR_COUNT = "popular_count";
        String PRESENT_PRICE = "present_price";
        String PRESS = "press";
        String PRESS_DATE = "press_date";
        String REVIEW_COUNT = "review_count";
        String REMARK = "remark";
        /**
         * Declared INTEGER here, so SQLite's integer affinity stores numeric text written to it as
         * a number.
         */
        String UUID = "uuid";
        String URL = "url";
        String UPDATER = "updater";
        String UPDATE_DT = "update_dt";
        String TWO_CODE_URL = "two_code_url";
        String SHARE_URL = "share_url";
        String STOCK = "stock";
        String SHARE_COUNT = "share_count";
        String SALES_COUNT = "sales_count";
    }
}
