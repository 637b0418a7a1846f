/*
 * Creates two playback tables. player_list holds chapters with an is_playing flag and saved
 * progress. history_play holds listening records with a listen time. Both are created only if
 * absent and name their columns in nested interfaces.
 */
package com.evdazo.f3.ec607713.android.utils.db;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.evdazo.f3.ec607713.android.base.BaseTable;

public class PlayerTable extends BaseTable{
    public static void createPlayerList(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + PlayerList.TABLE_NAME + " ("
                + PlayerList.ID + " INTEGER  PRIMARY KEY,"
                + PlayerList.BOOK_ID + " INTEGER,"
                + PlayerList.CHAPTER_ID + " INTEGER,"
                + PlayerList.FILE_PATH + " TEXT,"
                + PlayerList.INTRODUCE + " TEXT,"
                + PlayerList.NAME + " TEXT,"
                + PlayerList.PLAY_COUNT + " INTEGER,"
                + PlayerList.TIME_LONG + " INTEGER,"
                + PlayerList.URL + " TEXT,"
                + PlayerList.IS_PLAYING + " INTEGER,"
                + PlayerList.PLAY_PROGRESS + " INTEGER,"
                + PlayerList.BOOK_NAME + " TEXT,"
                + PlayerList.MAX_DURATION + " INTEGER,"
                + PlayerList.BOOK_IMG_URG + " TEXT,"
                + PlayerList.SHARE_URL + " TEXT,"
                + PlayerList.UUID + " INTEGER);");
    }

    public interface PlayerList {
        String TABLE_NAME = "player_list";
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
         * SQLite has no boolean type, so this flag lives in an INTEGER column.
         */
        String IS_PLAYING = "is_playing";
        /**
         * play_progress and max_duration are stored side by side, so the fraction played is
         * play_progress / max_duration in whatever unit both are written in.
         */
        String PLAY_PROGRESS = "play_progress";
        String BOOK_NAME = "book_name";
        String MAX_DURATION = "max_duration";
        /**
         * The same constant name maps to book_imgUrl here but to book_img_urg in HistoryPlay, so
         * copying a row between the two tables must use each interface's own constant.
         */
        String BOOK_IMG_URG = "book_imgUrl";
        String SHARE_URL = "share_url";
        String UUID = "uuid";
    }

    public static void createHistoryPlay(SQLiteDatabase db) {
        // History rows keep identifiers, names, progress, duration and listen time, but not the
        // file path, share url or uuid held in player_list.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + HistoryPlay.TABLE_NAME + " ("
                + HistoryPlay.ID + " INTEGER  PRIMARY KEY,"
                + HistoryPlay.BOOK_ID + " INTEGER,"
                + HistoryPlay.CHAPTER_ID + " INTEGER,"
                + HistoryPlay.NAME + " TEXT,"
                + HistoryPlay.URL + " TEXT,"
                + HistoryPlay.PLAY_PROGRESS + " INTEGER,"
                + HistoryPlay.BOOK_NAME + " TEXT,"
                + HistoryPlay.LISTEN_TIME + " INTEGER,"
                + HistoryPlay.BOOK_IMG_URG + " TEXT,"
                + HistoryPlay.MAX_DURATION + " INTEGER);");
    }

    public interface HistoryPlay {
        String TABLE_NAME = "history_play";
        String ID = BaseColumns._ID;
        String BOOK_ID = "book_id";
        String CHAPTER_ID = "chapter_id";
        String NAME = "name";
        String URL = "url";
        String PLAY_PROGRESS = "play_progress";
        String LISTEN_TIME = "listen_time";
        String BOOK_NAME = "book_name";
        String MAX_DURATION = "max_duration";
        String BOOK_IMG_URG = "book_img_urg";
    }
}
