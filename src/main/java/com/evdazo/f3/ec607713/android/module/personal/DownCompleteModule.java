/*
 * Serializable summary of a downloaded book, holding its id, name, description, chapter count and
 * downloaded chapter items behind plain accessors. create turns a list of download items into
 * chapter page beans, the shape used for chapter details.
 */
package com.evdazo.f3.ec607713.android.module.personal;

import com.evdazo.f3.ec607713.android.module.DownItemModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownCompleteModule implements Serializable {
    private int bookId;
    private String bookName;
    private String bookDesc;
    private int bookChapterCount;
    /**
     * Null until setBookChapterBookList is called; create does not read this field.
     */
    private List<DownItemModule> bookChapterBookList;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    public void setBookDesc(String bookDesc) {
        this.bookDesc = bookDesc;
    }

    public int getBookChapterCount() {
        return bookChapterCount;
    }

    public void setBookChapterCount(int bookChapterCount) {
        this.bookChapterCount = bookChapterCount;
    }

    public List<DownItemModule> getBookChapterBookList() {
        return bookChapterBookList;
    }

    public void setBookChapterBookList(List<DownItemModule> bookChapterBookList) {
        this.bookChapterBookList = bookChapterBookList;
    }

    /**
     * Maps each download item to a chapter page bean in the same order; the download URL becomes
     * the file path, and the chapter keeps its id and name.
     */
    public List<BookDetailChapterModule.DataBean.PageInfoBean> create(List<DownItemModule> list) {
        List<BookDetailChapterModule.DataBean.PageInfoBean> beans = new ArrayList<>();
        // Works on the argument only. A null list throws NullPointerException, and an empty one
        // returns an empty list; otherwise there is one bean per item, in order.
        for (int i = 0; i < list.size(); i++) {
            DownItemModule module = list.get(i);
            // A fresh bean per item, so a later change to one bean never touches another.
            BookDetailChapterModule.DataBean.PageInfoBean bean = new BookDetailChapterModule.DataBean.PageInfoBean();
            // Book id and duration are copied as well, so each bean carries all five values of its
            // item.
            bean.setBookId(module.getBookId());
            bean.setFilePath(module.getDownUrl());
            bean.setId(module.getChapterId());
            bean.setName(module.getChapterName());
            bean.setTimeLong(module.getTimeLong());
            beans.add(bean);
        }

        return beans;
    }
}
