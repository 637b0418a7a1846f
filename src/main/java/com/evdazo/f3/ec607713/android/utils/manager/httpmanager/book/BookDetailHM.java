/*
 * Sends book-detail and chapter-list POSTs and hands each reply to the caller's callback. Every
 * chapter request goes through requestChapter and differs only in pageSize.
 */
package com.evdazo.f3.ec607713.android.utils.manager.httpmanager.book;

import com.evdazo.f3.ec607713.android.constants.URLConstants;
import com.evdazo.f3.ec607713.android.utils.httpUtils.OkHttpUtils;
import com.evdazo.f3.ec607713.android.utils.httpUtils.callback.Callback;
import com.evdazo.f3.ec607713.android.utils.manager.PreferencesManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;

/**
 * 书籍详情、章节列表相关请求
 */
public class BookDetailHM {

    /**
     * 章节列表每页条数
     */
    public static final int CHAPTER_PAGE_SIZE = 20;

    /**
     * 一次取全部章节时的条数
     */
    public static final int CHAPTER_ALL_SIZE = 1000;

    public static void postBookDetail(int bookId, Callback callback) {
        // The saved userId is sent along with the book id, read from preferences at call time.
        OkHttpUtils.post()
                .url(URLConstants.DETAIL_BOOK)
                .addParams("id", bookId)
                .addParams("userId", PreferencesManager.getUserId())
                .build()
                .execute(callback);
    }

    /**
     * 先把 pullDown 记在回调上，回调据此区分刷新和加载更多
     */
    public static void postChapter(int bookId, int pageNumber, Callback callback, boolean pullDown) {
        // postChapter2 leaves the flag alone, so a callback reused through it keeps whatever
        // pullDown was set last.
        callback.setPullDown(pullDown);
        postChapter2(bookId, pageNumber, callback);
    }

    public static void postChapter2(int bookId, int pageNumber, Callback callback) {
        requestChapter(bookId, pageNumber, CHAPTER_PAGE_SIZE, callback);
    }

    /**
     * 从 pageNumber 页起一次取回全部章节
     */
    public static void postChapterAll(int bookId, int pageNumber, Callback callback) {
        // Uses the same endpoint with pageSize 1000, so at most 1000 chapters come back in one
        // reply.
        requestChapter(bookId, pageNumber, CHAPTER_ALL_SIZE, callback);
    }

    private static void requestChapter(int bookId, int pageNumber, int pageSize, Callback callback) {
        OkHttpUtils.post()
                .url(URLConstants.DETAIL_BOOK_CHAPTER)
                .addParams("bookId", bookId)
                .addParams("pageNumber", pageNumber)
                .addParams("pageSize", pageSize)
                .build()
                .execute(callback);
    }

    /**
     * 本地是否已收藏
     */
    public static boolean isCollectLove(int bookId) {
        // Answered locally through BookDetailFDM; no request is sent.
        return BookDetailFDM.isCollectBook(bookId);
    }
}
