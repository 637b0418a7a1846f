/*
 * Keeps one cached book-detail row per book id in the SQLite table book_detail, and through static
 * helpers records per-user like and collect marks for books in a Realm from RelamManager. The
 * constructor opens DBHelper handles and has BookTable create the table. saveDataToDb replaces a
 * book's row inside a transaction, getDataFormDb reads it back, and getCv and getBean map the same
 * columns in opposite directions. Each Realm helper opens its own Realm, does one lookup or write
 * keyed on book_id, and closes it before returning.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.book.BookDetailModule;
import com.evdazo.f3.ec607713.android.utils.db.BookTable;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;
import com.evdazo.f3.ec607713.android.utils.manager.RelamManager;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectBook;
import com.evdazo.f3.ec607713.android.utils.realmdb.LoveBook;

import io.realm.Realm;

public class BookDetailFDM {

    //数据库锁
    private Object dbLock = "dbLock";
    private DBHelper mDbHelper;

    private SQLiteDatabase mWritableDatabase;
    private SQLiteDatabase mReadableDatabase;
    public BookDetailFDM(Context context) {
        mDbHelper = new DBHelper(context);
        mWritableDatabase = mDbHelper.getWritableDatabase();
        mReadableDatabase = mDbHelper.getReadableDatabase();

        BookTable.createBookDetail(mWritableDatabase);
    }
    //表名
    public String TableName = "book_detail";


    /**
     * 获取本地数据
     */
    public BookDetailModule.DataBean.BookInfoBean getDataFormDb(int bookId) {
        BookDetailModule.DataBean.BookInfoBean dataBean = null;
        Cursor cursor = null;
        // dbLock is a String literal, so it is the interned instance shared with any other code
        // locking on the same literal. saveDataToDb does not take it, so it only serializes reads
        // through this method.
        synchronized (dbLock) {
            try {
                cursor = mReadableDatabase.query(TableName, null, "book_id=?", new String[]{bookId + ""}, null, null, null);
                // The boolean from moveToFirst is ignored. With no matching row, the first read in
                // getBean throws inside getBean's own try, so the caller gets a bean left at
                // default values instead of null. Null is returned only if the query itself
                // throws.
                cursor.moveToFirst();
                dataBean = getBean(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return dataBean;
    }

    /**
     * One try wraps every read, so a failure on any column stops there and leaves that field and
     * all later ones at their defaults, while the bean is still returned. Column names must match
     * getCv exactly, including creater_dt for the create time and the spelling donwload_count.
     */
    private BookDetailModule.DataBean.BookInfoBean getBean(Cursor cursor) {
        BookDetailModule.DataBean.BookInfoBean bookInfoBean = new BookDetailModule.DataBean.BookInfoBean();
        try {
            bookInfoBean.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            bookInfoBean.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
            bookInfoBean.setChapterCount(cursor.getInt(cursor.getColumnIndex("chapter_count")));
            bookInfoBean.setCollectionCount(cursor.getInt(cursor.getColumnIndex("collection_count")));
            bookInfoBean.setCreateDt(cursor.getLong(cursor.getColumnIndex("creater_dt")));
            bookInfoBean.setCreater(cursor.getInt(cursor.getColumnIndex("creater")));
            bookInfoBean.setDeleted(cursor.getInt(cursor.getColumnIndex("deleted")));
            bookInfoBean.setDownloadCount(cursor.getInt(cursor.getColumnIndex("donwload_count")));
            bookInfoBean.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
            bookInfoBean.setUpdater(cursor.getInt(cursor.getColumnIndex("updater")));
            bookInfoBean.setUpdateDt(cursor.getLong(cursor.getColumnIndex("update_dt")));
            bookInfoBean.setTwoCodeUrl(cursor.getString(cursor.getColumnIndex("two_code_url")));
            bookInfoBean.setStock(cursor.getInt(cursor.getColumnIndex("stock")));
            bookInfoBean.setShareCount(cursor.getInt(cursor.getColumnIndex("share_count")));
            bookInfoBean.setSalesCount(cursor.getInt(cursor.getColumnIndex("sales_count")));
            bookInfoBean.setReviewCount(cursor.getInt(cursor.getColumnIndex("review_count")));
            bookInfoBean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
            bookInfoBean.setPressDate(cursor.getInt(cursor.getColumnIndex("press_date")));
            bookInfoBean.setPresentPrice(cursor.getString(cursor.getColumnIndex("present_price")));
            bookInfoBean.setPopularCount(cursor.getInt(cursor.getColumnIndex("popular_count")));
            bookInfoBean.setPopularBaseCount(cursor.getInt(cursor.getColumnIndex("popular_base_count")));
            bookInfoBean.setPlayCount(cursor.getInt(cursor.getColumnIndex("play_count")));
            bookInfoBean.setOrderNo(cursor.getInt(cursor.getColumnIndex("order_no")));
            bookInfoBean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bookInfoBean.setLikedCount(cursor.getInt(cursor.getColumnIndex("liked_count")));
            bookInfoBean.setOriginalPrice(cursor.getString(cursor.getColumnIndex("original_price")));
            bookInfoBean.setIsDiscount(cursor.getInt(cursor.getColumnIndex("is_discount")));
            bookInfoBean.setIntroduce(cursor.getString(cursor.getColumnIndex("introduce")));
            bookInfoBean.setId(cursor.getInt(cursor.getColumnIndex("book_id")));
            bookInfoBean.setEcid(cursor.getString(cursor.getColumnIndex("ecid")));
            bookInfoBean.setPress(cursor.getString(cursor.getColumnIndex("press")));
            bookInfoBean.setShareUrl(cursor.getString(cursor.getColumnIndex("share_url")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bookInfoBean;
    }


    /**
     * 保存数据到数据库
     *
     */
    public void saveDataToDb(BookDetailModule.DataBean.BookInfoBean info, int bookId) {

        // Replaces the book's row atomically. The delete uses the bookId argument while the
        // inserted row takes book_id from info.getId(), so both must name the same book. A null
        // info fails in getCv before the insert, setTransactionSuccessful is then skipped, and
        // endTransaction rolls back the delete so the old row stays.
        try {
            mWritableDatabase.beginTransaction();
            mWritableDatabase.delete("book_detail", "book_id=?", new String[]{bookId + ""});
            ContentValues cv = getCv(info);
            mWritableDatabase.insert("book_detail", null, cv);
            mWritableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mWritableDatabase != null) {
                mWritableDatabase.endTransaction();
            }
        }
    }

    /**
     * Each key here must exist in the table BookTable creates and be read back under the same name
     * in getBean. For example, getCreateDt is stored in creater_dt and read back with getLong.
     */
    private ContentValues getCv(BookDetailModule.DataBean.BookInfoBean info) {
        ContentValues cv = new ContentValues();
        cv.put("chapter_count", info.getChapterCount());
        cv.put("book_id", info.getId());
        cv.put("collection_count", info.getCollectionCount());
        cv.put("author", info.getAuthor());
        cv.put("creater", info.getCreater());
        cv.put("creater_dt", info.getCreateDt());
        cv.put("deleted", info.getDeleted());
        cv.put("donwload_count", info.getDownloadCount());
        cv.put("ecid", info.getEcid());
        cv.put("introduce", info.getIntroduce());
        cv.put("is_discount", info.getIsDiscount());
        cv.put("liked_count", info.getLikedCount());
        cv.put("name", info.getName());
        cv.put("order_no", info.getOrderNo());
        cv.put("original_price", info.getOriginalPrice());
        cv.put("play_count", info.getPlayCount());
        cv.put("popular_base_count", info.getPopularBaseCount());
        cv.put("present_price", info.getPresentPrice());
        cv.put("popular_count", info.getPopularCount());
        cv.put("press", info.getPress());
        cv.put("press_date", info.getPressDate());
        cv.put("review_count", info.getReviewCount());
        cv.put("uuid", info.getUuid());
        cv.put("url", info.getUrl());
        cv.put("updater", info.getUpdater());
        cv.put("update_dt", info.getUpdateDt());
        cv.put("two_code_url", info.getTwoCodeUrl());
        cv.put("stock", info.getStock());
        cv.put("share_count", info.getShareCount());
        cv.put("sales_count", info.getSalesCount());
        cv.put("remark", info.getRemark());
        cv.put("share_url", info.getShareUrl());
        return cv;
    }

    /**
     * Creates a LoveBook keyed by book_id only if none exists, because createObject with a primary
     * key value fails when that key is already present. A repeat call commits an empty
     * transaction, so calling it twice still leaves one record. The Realm opened here is closed
     * before returning.
     */
    public static void saveUserLikeBook(int book_id) {
        Realm userInfoRealm = RelamManager.createUserRelam();
        LoveBook likeBookDb = userInfoRealm.where(LoveBook.class).equalTo("book_id", book_id).findFirst();
        userInfoRealm.beginTransaction();
        if (likeBookDb == null) {
            likeBookDb = userInfoRealm.createObject(LoveBook.class, book_id);
        }
        userInfoRealm.commitTransaction();
        userInfoRealm.close();
    }
    /**
     * Whether saveUserLikeBook recorded a like of this book.
     */
    public static boolean isLikeBook(int book_id) {
        Realm userInfoRealm = RelamManager.createUserRelam();
        // The result is reduced to a boolean before close, since objects from a Realm cannot be
        // read after it closes. This is a read only, so no transaction is opened.
        boolean liked = userInfoRealm.where(LoveBook.class).equalTo("book_id", book_id).findFirst() != null;
        userInfoRealm.close();
        return liked;
    }
    /**
     *收藏
     */
    public static void saveUserCollectBook(int book_id) {
        // Same find-then-create pattern as saveUserLikeBook, applied to CollectBook, so repeat
        // calls keep a single record per book_id.
        Realm userInfoRealm = RelamManager.createUserRelam();
        CollectBook collectBook = userInfoRealm.where(CollectBook.class).equalTo("book_id", book_id).findFirst();
        userInfoRealm.beginTransaction();
        if (collectBook == null) {
             collectBook = userInfoRealm.createObject(CollectBook.class, book_id);
        }
        userInfoRealm.commitTransaction();
        userInfoRealm.close();
    }
    /**
     *isCollect
     */
    public static boolean isCollectBook(int book_id) {
        Realm userInfoRealm = RelamManager.createUserRelam();
        CollectBook collectBook = userInfoRealm.where(CollectBook.class).equalTo("book_id", book_id).findFirst();
        // Returns true while a CollectBook with this id exists, computed before the Realm is
        // closed.
        boolean collected = collectBook != null;
        userInfoRealm.close();
        return collected;
    }
    /**
     * 删除收藏
     */
    public static void cancleCollectBook(int book_id) {
        // Opens a write transaction only when a CollectBook exists for the id, since
        // deleteFromRealm must run inside one. An id that was never collected costs only the
        // opening and closing of the Realm.
        Realm userInfoRealm = RelamManager.createUserRelam();
        CollectBook collectBook = userInfoRealm.where(CollectBook.class).equalTo("book_id", book_id).findFirst();
        if (collectBook != null) {
            userInfoRealm.beginTransaction();
            collectBook.deleteFromRealm();
            userInfoRealm.commitTransaction();
        }
        userInfoRealm.close();
    }
}
