/*
 * Caches the chapter list of a book in the SQLite table book_detail_chapter. The constructor opens
 * write and read handles from DBHelper and has BookTable create the table, so the save and load
 * methods rely on it having run. saveDatasToDB swaps out every stored row for one book id in a
 * single transaction, and getDatasFromDB reads them back. getCv and getListByCursor map the same
 * twelve columns in opposite directions, so a column added to one must be added to the other.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;
import com.evdazo.f3.ec607713.android.utils.db.BookTable;
import com.evdazo.f3.ec607713.android.utils.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class BookDetailChapterDM {

    private final SQLiteDatabase mWritableDatabase;
    private final SQLiteDatabase mReadableDatabase;

    public BookDetailChapterDM(Context context) {
        DBHelper dbHelper = new DBHelper(context);

        mWritableDatabase = dbHelper.getWritableDatabase();
        mReadableDatabase = dbHelper.getReadableDatabase();

        BookTable.createBookDetailChapter(mWritableDatabase);
    }

    /**
     * Deletes by the strBookId argument but stores each row under its bean's own getBookId, so a
     * full replace needs the two to agree. Null entries are skipped, and an empty list just
     * removes the book's rows and commits. Any exception, including a null list reaching the loop,
     * is printed and leaves the transaction unmarked, so endTransaction rolls back and the
     * previous rows survive.
     */
    public void saveDatasToDB(List<BookDetailChapterModule.DataBean.PageInfoBean> tempDataBeans,int strBookId) {
        try {
            mWritableDatabase.beginTransaction();
            // The int id becomes a string bind argument, for example 42 becomes "42", matched
            // against the stored book_id.
            mWritableDatabase.delete("book_detail_chapter", "book_id=?", new String[]{strBookId+""});
            for (BookDetailChapterModule.DataBean.PageInfoBean obj : tempDataBeans) {
                if (obj != null) {
                    final ContentValues initialValues = getCv(obj);
                    mWritableDatabase.insert("book_detail_chapter", null, initialValues);
                }
            }
            mWritableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWritableDatabase.endTransaction();
        }
    }

    private ContentValues getCv(BookDetailChapterModule.DataBean.PageInfoBean obj) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("book_id", obj.getBookId());
        initialValues.put("chapter_id", obj.getId());
        initialValues.put("file_path", obj.getFilePath());
        initialValues.put("introduce", obj.getIntroduce());
        initialValues.put("name", obj.getName());
        initialValues.put("play_count", obj.getPlayCount());
        initialValues.put("time_long", obj.getTimeLong());
        initialValues.put("url", obj.getUrl());
        initialValues.put("uuid", obj.getUuid());
        initialValues.put("book_name", obj.bookName);
        initialValues.put("book_imgUrl", obj.bookImgUrl);
        initialValues.put("share_url", obj.getShareUrl());
        return initialValues;
    }

    /**
     * Returns a new list that is empty, never null, when the book has no rows or the query throws.
     * No ORDER BY is given, so rows come in whatever order SQLite returns them. The cursor is
     * closed in finally even on failure.
     */
    public List<BookDetailChapterModule.DataBean.PageInfoBean> getDatasFromDB(int bookid) {
        List<BookDetailChapterModule.DataBean.PageInfoBean> list=new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mReadableDatabase.query("book_detail_chapter", null, "book_id=?", new String[]{bookid+""}, null,null, null);
            while (cursor.moveToNext()) {
                list.add(getListByCursor(cursor));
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

    /**
     * Reads only the row the cursor currently points at. chapter_id fills setId, book_name is
     * assigned to the public field directly, and book_imgUrl goes through its setter.
     */
    private BookDetailChapterModule.DataBean.PageInfoBean getListByCursor(Cursor cursor) {
        BookDetailChapterModule.DataBean.PageInfoBean obj = new BookDetailChapterModule.DataBean.PageInfoBean();
        obj.setId(cursor.getInt(cursor.getColumnIndex("chapter_id")));
        obj.setBookId(cursor.getInt(cursor.getColumnIndex("book_id")));
        obj.setFilePath(cursor.getString(cursor.getColumnIndex("file_path")));
        obj.setIntroduce((cursor.getString(cursor.getColumnIndex("introduce"))));
        obj.setName((cursor.getString(cursor.getColumnIndex("name"))));
        obj.setPlayCount((cursor.getInt(cursor.getColumnIndex("play_count"))));
        obj.setTimeLong(cursor.getInt(cursor.getColumnIndex("time_long")));
        obj.setUrl((cursor.getString(cursor.getColumnIndex("url"))));
        obj.setUuid((cursor.getString(cursor.getColumnIndex("uuid"))));
        obj.bookName=cursor.getString(cursor.getColumnIndex("book_name"));
        obj.setBookImgUrl(cursor.getString(cursor.getColumnIndex("book_imgUrl")));
        obj.setShareUrl(cursor.getString(cursor.getColumnIndex("share_url")));
        return obj;
    }

}
