/*
 * Carries one page of the bedtime song list and turns picked songs into the chapter beans the
 * player list uses. DataBean pairs the page with a hasMore paging flag, and PageInfoBean is one
 * song. createList copies each song field by field into a new
 * BookDetailChapterModule.DataBean.PageInfoBean. Fields a song lacks, such as orderNo and
 * introduce, stay at their defaults.
 */
package com.evdazo.f3.ec607713.android.module;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.module.book.BookDetailChapterModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 睡前歌单的分页应答。
 */
public class SleepListModule extends BaseModule {
    /**
     * Null until setData runs; getData().getPageInfo() can be null at either step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 把挑选的歌曲转成播放列表的章节，顺序不变；同一首选几次就出现几次。
     */
    public static List<BookDetailChapterModule.DataBean.PageInfoBean> createList(List<DataBean.PageInfoBean> list) {
        // A fresh list is always returned, never null, so callers can iterate it without a check.
        List<BookDetailChapterModule.DataBean.PageInfoBean> beans = new ArrayList<>();
        // Null input yields an empty list rather than an exception.
        if (list == null) {
            return beans;
        }
        // Each element must be non-null, or the first getter call throws a NullPointerException.
        for (DataBean.PageInfoBean sleep : list) {
            // One new chapter bean is built for each entry, so input [A, B, A] gives three
            // separate beans in that order. selectCount is not carried over.
            BookDetailChapterModule.DataBean.PageInfoBean bean = new BookDetailChapterModule.DataBean.PageInfoBean();
            bean.setId(sleep.getId());
            bean.setBookId(sleep.getBookId());
            bean.setName(sleep.getName());
            bean.setFilePath(sleep.getFilePath());
            bean.setTimeLong(sleep.getTimeLong());
            bean.setPlayCount(sleep.getPlayCount());
            bean.setUrl(sleep.getUrl());
            // The chapter bean has no setter for bookName, so its public field is assigned
            // directly.
            bean.bookName = sleep.getBookName();
            beans.add(bean);
        }
        return beans;
    }

    public static class DataBean {
        /**
         * Defaults to false when the reply leaves it out.
         */
        private boolean hasMore;
        private List<PageInfoBean> pageInfo;

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<PageInfoBean> getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(List<PageInfoBean> pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * 一首歌（章节）；selectCount 是本地挑选的次数。
         */
        public static class PageInfoBean implements Serializable {
            private int id;
            private int bookId;
            private String name;
            private String bookName;
            private String filePath;
            private String url;
            private int timeLong;
            private int playCount;
            /**
             * Local pick count that starts at 0. It is never sent through createList, which
             * repeats entries instead.
             */
            private int selectCount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getBookId() {
                return bookId;
            }

            public void setBookId(int bookId) {
                this.bookId = bookId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getTimeLong() {
                return timeLong;
            }

            public void setTimeLong(int timeLong) {
                this.timeLong = timeLong;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public int getSelectCount() {
                return selectCount;
            }

            public void setSelectCount(int selectCount) {
                this.selectCount = selectCount;
            }
        }
    }
}
