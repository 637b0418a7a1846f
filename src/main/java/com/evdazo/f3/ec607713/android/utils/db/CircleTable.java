/*
 * Creates the circle tables: subjects, recommended circles, circle details and one topic table per
 * circle, each with its column names in a nested interface. Every create call uses IF NOT EXISTS,
 * so repeating it keeps the table and its rows. Topic tables differ from the rest:
 * createCircleTopic appends the circle id to a shared prefix. Each circle's topics therefore live
 * in a separate table that must be created before its first insert and addressed by the same
 * prefix-plus-id name in every query.
 */
package com.evdazo.f3.ec607713.android.utils.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.evdazo.f3.ec607713.android.base.BaseTable;

public class CircleTable  extends BaseTable{

    public static void createCircleSubjectTable(SQLiteDatabase db) {
        // subject_id is a separate column from the local _id rowid, and nothing in the schema
        // keeps it unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CircleSubject.TABLE_NAME + " ("
                + CircleSubject.ID + " INTEGER  PRIMARY KEY,"
                + CircleSubject.SUBJECT_ID + " INTEGER,"
                + CircleSubject.ORDER_NO + " INTEGER,"
                + CircleSubject.POPULAR_COUNT + " INTEGER,"
                + CircleSubject.NAME + " TEXT,"
                + CircleSubject.UUID + " TEXT,"
                + CircleSubject.URL + " TEXT);");
    }

    /**
     * circle_s is the table name SQLite stores, so it must stay as written for databases already
     * on a device.
     */
    public interface CircleSubject {
        String TABLE_NAME = "circle_s";
        String ID = BaseColumns._ID;
        String SUBJECT_ID = "subject_id";
        String ORDER_NO = "order_no";
        String POPULAR_COUNT = "popular_count";
        String NAME = "name";
        /**
         * uuid is declared TEXT in the circle tables but INTEGER in the book tables, so the same
         * value is stored as text here and as a number there.
         */
        String UUID = "uuid";
        String URL = "url";
    }

    public static void createCircleRecomTable(SQLiteDatabase db) {
        // subject_id links a recommended circle to a subject row by value only; no foreign key is
        // declared.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CircleRecom.TABLE_NAME + " ("
                + CircleRecom.ID + " INTEGER  PRIMARY KEY,"
                + CircleRecom.RECOM_ID + " INTEGER,"
                + CircleRecom.ARTICLE_COUNT + " INTEGER,"
                + CircleRecom.ORDER_NO + " INTEGER,"
                + CircleRecom.POPULAR_COUNT + " INTEGER,"
                + CircleRecom.NAME + " TEXT,"
                + CircleRecom.FOLLOW_COUNT + " INTEGER,"
                + CircleRecom.UUID + " TEXT,"
                + CircleRecom.SUBJECT_ID + " INTEGER,"
                + CircleRecom.URL + " TEXT);");
    }

    /**
     * CircleRecom shares several column names with CircleSubject, so a join between the two must
     * qualify names such as order_no and popular_count.
     */
    public interface CircleRecom {
        String TABLE_NAME = "circle_recom";
        String ID = BaseColumns._ID;
        String RECOM_ID = "recom_id";
        String ARTICLE_COUNT = "article_count";
        String ORDER_NO = "order_no";
        String POPULAR_COUNT = "popular_count";
        String NAME = "name";
        String FOLLOW_COUNT = "follow_count";
        String UUID = "uuid";
        String SUBJECT_ID = "subject_id";
        String URL = "url";
    }

    /**
     * 保存圈子的详细信息
     * @param db
     */
    public static void createCircleDetailTable(SQLiteDatabase db) {
        // Detail rows add follow and collection columns to the fields shared with the other circle
        // tables; ecid is TEXT here although BookTable declares its ecid INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CircleDetail.TABLE_NAME + " ("
                + CircleDetail.ID + " INTEGER  PRIMARY KEY,"
                + CircleDetail.DETAIL_ID + " INTEGER,"
                + CircleDetail.UUID + " TEXT,"
                + CircleDetail.NAME + " TEXT,"
                + CircleDetail.URL + " TEXT,"
                + CircleDetail.INTRODUCE + " TEXT,"
                + CircleDetail.FOLLOW_COUNT + " INTEGER,"
                + CircleDetail.ARTICLE_COUNT + " INTEGER,"
                + CircleDetail.POPULAR_BASE_COUNT + " INTEGER,"
                + CircleDetail.POPULAR_COUNT + " INTEGER,"
                + CircleDetail.ORDER_NO + " INTEGER,"
                + CircleDetail.DELETED + " INTEGER,"
                + CircleDetail.REMARK + " TEXT,"
                + CircleDetail.ECID + " TEXT,"
                + CircleDetail.CREATEDT + " INTEGER,"
                + CircleDetail.CREATER + " INTEGER,"
                + CircleDetail.UPDATEDT + " INTEGER,"
                + CircleDetail.IS_FOLLOW + " INTEGER,"
                + CircleDetail.COLLECT_TIME + " INTEGER,"
                + CircleDetail.UPDATER + " INTEGER);");
    }

    public interface CircleDetail {
        String TABLE_NAME = "circle_detail";
        String ID = BaseColumns._ID;
        String DETAIL_ID = "detail_id";
        String UUID = "uuid";
        String NAME = "name";
        String URL = "url";
        String INTRODUCE = "introduce";
        String FOLLOW_COUNT = "follow_count";
        String ARTICLE_COUNT = "article_count";
        String POPULAR_BASE_COUNT = "popular_base_count";
        String POPULAR_COUNT = "popular_count";
        String ORDER_NO = "order_no";
        String DELETED = "deleted";
        String REMARK = "remark";
        String ECID = "ecid";
        /**
         * createDt and updateDt keep camel case; SQLite compares names without regard to case, so
         * createdt refers to the same column.
         */
        String CREATEDT = "createDt";
        String CREATER = "creater";
        String UPDATEDT = "updateDt";
        String UPDATER = "updater";
        String IS_FOLLOW = "is_follow";
        String COLLECT_TIME = "collect_time";
    }

    /**
     * 创建圈子话题
     * @param db
     * @param circleId 拼接的字符即动态表名
     */
    public static void createCircleTopic(SQLiteDatabase db, int circleId) {
        // The table name is the prefix plus the decimal circle id: circleId 12 yields
        // circle_topic_id_12. A negative id puts a minus sign into the unquoted name, which SQLite
        // parses as an expression and rejects, so circleId must be zero or more.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CircleTopic.TABLE_NAME + circleId + " ("
                + CircleTopic.ID + " INTEGER  PRIMARY KEY,"
                + CircleTopic.SEX + " INTEGER,"
                + CircleTopic.TEXT_CONTNET + " TEXT,"
                + CircleTopic.POPULAR_COUNT + " INTEGER,"
                + CircleTopic.IS_BEST + " INTEGER,"
                + CircleTopic.USER_ROLE + " TEXT,"
                + CircleTopic.LIKED_COUNT + " INTEGER,"
                + CircleTopic.REVIEW_COUNT + " INTEGER,"
                + CircleTopic.REWARD_COUNT + " INTEGER,"
                + CircleTopic.TOPIC_ID + " INTEGER,"
                + CircleTopic.MODELS + " TEXT,"
                + CircleTopic.FORWARD_COUNT + " INTEGER,"
                + CircleTopic.HEAD_IMG_URL + " TEXT,"
                + CircleTopic.ORDER_NO + " INTEGER,"
                + CircleTopic.LEVELS + " INTEGER,"
                + CircleTopic.NICK_NAME + " TEXT,"
                + CircleTopic.USER_ID + " INTEGER,"
                + CircleTopic.IS_LIKED + " INTEGER,"
                + CircleTopic.UA + " TEXT,"
                + CircleTopic.IS_TOP + " INTEGER,"
                + CircleTopic.IS_ABILITY + " INTEGER,"
                + CircleTopic.CIRCLE_ID + " INTEGER,"
                + CircleTopic.CREATE_DT + " INTEGER,"
                + CircleTopic.ARTICLE_TYPE + " INTEGER,"
                + CircleTopic.IMGS + " TEXT,"
                + CircleTopic.VIDEO_DURATION + " INTEGER,"
                + CircleTopic.VIDEO_SIZE + " INTEGER,"
                + CircleTopic.VIDEO_URL + " TEXT,"
                + CircleTopic.BOOK_URL + " TEXT,"
                + CircleTopic.BOOK_PRICE + " TEXT,"
                + CircleTopic.BOOK_IMG + " TEXT,"
                + CircleTopic.BOOK_NAME + " TEXT,"
                + CircleTopic.BOOK_ID + " INTEGER,"
                + CircleTopic.ARTICLEID_ID + " INTEGER);");
    }

    public interface CircleTopic {
        /**
         * A prefix, not a full name: createCircleTopic never uses it alone, so queries must append
         * the circle id in the same way.
         */
        String TABLE_NAME = "circle_topic_id_";
        String ID = BaseColumns._ID;
        String SEX = "sex";
        String TEXT_CONTNET = "text_content";
        String POPULAR_COUNT = "popular_count";
        String IS_BEST = "is_best";
        String USER_ROLE = "user_role";
        String LIKED_COUNT = "liked_count";
        String REVIEW_COUNT = "review_count";
        String REWARD_COUNT = "reward_count";
        String TOPIC_ID = "topic_id";
        String MODELS = "models";
        String FORWARD_COUNT  = "forward_count";
        String HEAD_IMG_URL = "head_img_url";
        String ORDER_NO = "order_no";
        String LEVELS = "levels";
        String NICK_NAME = "nick_name";
        String USER_ID = "user_id";
        String IS_LIKED = "is_liked";
        String UA = "ua";
        String IS_TOP = "is_top";
        String IS_ABILITY = "is_ability";
        String CIRCLE_ID = "circle_id";
        String CREATE_DT = "create_dt";
        String ARTICLE_TYPE = "article_type";
        String IMGS = "imgs";
        String UUID = "uuid";
        String VIDEO_DURATION = "video_duration";
        String VIDEO_SIZE = "video_size";
        String VIDEO_URL = "video_url";
        String BOOK_URL = "book_url";
        String BOOK_PRICE = "book_price";
        String BOOK_IMG = "book_img";
        String BOOK_NAME = "book_name";
        String BOOK_ID = "book_id";
        String ARTICLEID_ID = "article_id"; //文章
    }
}
