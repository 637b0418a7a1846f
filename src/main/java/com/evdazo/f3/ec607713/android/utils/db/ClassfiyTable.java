/*
 * Creates three classification tables: topics, a list table with two extra columns (levels and
 * last_id), and a detail table of books per type. Each is created only if absent and names its
 * columns in a nested interface. As in the other table classes, _id is the SQLite rowid. The
 * topic_id and book_id columns carry no uniqueness or foreign-key rule, so the schema does not
 * prevent duplicates.
 */
package com.evdazo.f3.ec607713.android.utils.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.evdazo.f3.ec607713.android.base.BaseTable;

public class ClassfiyTable  extends BaseTable {


    public static void createClassfiyTopicTable(SQLiteDatabase db) {
        // index_orderno and index_state sit beside order_no as separate integer columns, so the
        // two orderings are stored independently.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ClassfiyTopic.TABLE_NAME + " ("
                + ClassfiyTopic.ID + " INTEGER  PRIMARY KEY,"
                + ClassfiyTopic.TOPIC_ID + " INTEGER,"
                + ClassfiyTopic.ORDER_NO + " INTEGER,"
                + ClassfiyTopic.POPULAR_COUNT + " INTEGER,"
                + ClassfiyTopic.NAME + " TEXT,"
                + ClassfiyTopic.INDEX_ORDERNO + " INTEGER,"
                + ClassfiyTopic.UUID + " TEXT,"
                + ClassfiyTopic.INDEX_STATE + " INTEGER);");
    }

    public interface ClassfiyTopic {
        String TABLE_NAME = "classfiy_topic";
        String ID = BaseColumns._ID;
        String TOPIC_ID = "topic_id";
        String ORDER_NO = "order_no";
        String POPULAR_COUNT = "popular_count";
        String NAME = "name";
        String INDEX_ORDERNO = "index_orderno";
        String UUID = "uuid";
        String INDEX_STATE = "index_state";
    }

    public static void createClassfiyListTable(SQLiteDatabase db) {
        // Apart from levels and last_id, this table repeats the topic table's columns, so the same
        // row values fit both.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ClassfiyList.TABLE_NAME + " ("
                + ClassfiyList.ID + " INTEGER  PRIMARY KEY,"
                + ClassfiyList.TOPIC_ID + " INTEGER,"
                + ClassfiyList.ORDER_NO + " INTEGER,"
                + ClassfiyList.POPULAR_COUNT + " INTEGER,"
                + ClassfiyList.NAME + " TEXT,"
                + ClassfiyList.INDEX_ORDERNO + " INTEGER,"
                + ClassfiyList.UUID + " TEXT,"
                + ClassfiyList.LEVELS + " INTEGER,"
                + ClassfiyList.LAST_ID + " INTEGER,"
                + ClassfiyList.INDEX_STATE + " INTEGER);");
    }

    public interface ClassfiyList {
        String TABLE_NAME = "classfiy_list";
        String ID = BaseColumns._ID;
        String TOPIC_ID = "topic_id";
        String ORDER_NO = "order_no";
        String POPULAR_COUNT = "popular_count";
        String NAME = "name";
        String INDEX_ORDERNO = "index_orderno";
        String UUID = "uuid";
        String LEVELS = "levels";
        String LAST_ID = "last_id";
        String INDEX_STATE = "index_state";
    }

    public static void createClassfiyListDetailTable(SQLiteDatabase db) {
        // book_type_id ties a detail row to a classification entry by value only; no foreign key
        // is declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + ClassfiyListDetail.TABLE_NAME + " ("
                + ClassfiyListDetail.ID + " INTEGER  PRIMARY KEY,"
                + ClassfiyListDetail.BOOK_ID + " INTEGER,"
                + ClassfiyListDetail.BOOK_TYPE_ID + " INTEGER,"
                + ClassfiyListDetail.CREATE_DT + " INTEGER,"
                + ClassfiyListDetail.NAME + " TEXT,"
                + ClassfiyListDetail.POPULAR_COUNT + " INTEGER,"
                + ClassfiyListDetail.UUID + " INTEGER,"
                + ClassfiyListDetail.URL + " TEXT);");
    }

    public interface ClassfiyListDetail {
        String TABLE_NAME = "classfiy_list_detail";
        String ID = BaseColumns._ID;
        String BOOK_ID = "book_id";
        String BOOK_TYPE_ID = "book_type_id";
        String CREATE_DT = "create_dt";
        String NAME = "name";
        String POPULAR_COUNT = "popular_count";
        /**
         * uuid is INTEGER in this table but TEXT in the other two tables of this class.
         */
        String UUID = "uuid";
        String URL = "url";
    }
}
