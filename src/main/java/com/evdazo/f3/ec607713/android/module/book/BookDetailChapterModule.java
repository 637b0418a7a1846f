/*
 * Holds one page of a book's chapters and turns downloaded items back into chapter beans for
 * playback. DataBean pairs a hasMore paging flag with the page. PageInfoBean mixes fields filled
 * from the reply with public fields that only the app sets. createList maps each DownItemModule
 * onto a new PageInfoBean and keeps list order. SleepListModule.createList builds the same bean
 * type from songs.
 */
package com.evdazo.f3.ec607713.android.module.book;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;
import com.evdazo.f3.ec607713.android.module.DownItemModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 书的章节分页列表；章节也是播放列表中的一项。
 */
public class BookDetailChapterModule extends BaseModule {
    /**
     * Null until set; getData().getPageInfo() can be null at either step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 把已下载的章节转成播放列表，顺序不变（DownItemModule.create 的反向）。
     */
    public static List<DataBean.PageInfoBean> createList(List<DownItemModule> list) {
        // Always a new list, and an empty one for null input, never null.
        List<DataBean.PageInfoBean> beans = new ArrayList<>();
        if (list == null) {
            return beans;
        }
        // Elements must be non-null. Input [d1, d2] yields two beans in the same order.
        for (DownItemModule module : list) {
            DataBean.PageInfoBean bean = new DataBean.PageInfoBean();
            // The download's chapter id becomes the bean id, and bookOrderNo becomes orderNo.
            bean.setId(module.getChapterId());
            bean.setBookId(module.getBookId());
            bean.setOrderNo(module.getBookOrderNo());
            bean.setName(module.getChapterName());
            // downUrl fills filePath, downDesc fills introduce and imageUrl fills url, so the
            // field names on the two sides do not line up one to one.
            bean.setFilePath(module.getDownUrl());
            bean.setTimeLong(module.getTimeLong());
            bean.setIntroduce(module.getDownDesc());
            bean.setUrl(module.getImageUrl());
            bean.setPlayCount(module.getPlayCount());
            // bookName has no setter, so it is assigned directly. uuid, shareUrl, bookImgUrl, down
            // and the playback fields keep their defaults.
            bean.bookName = module.getBookName();
            beans.add(bean);
        }
        return beans;
    }

    public static class DataBean {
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
         * Has no explicit serialVersionUID, so adding or removing a field, including the
         * local-only public ones, breaks reading copies serialized earlier.
         */
        public static class PageInfoBean implements Serializable {
            private int id;
            private int bookId;
            private int orderNo;
            private String name;
            private String introduce;
            /**
             * 音频地址。
             */
            private String filePath;
            private String url;
            private String uuid;
            private String shareUrl;
            private int timeLong;
            private int playCount;
            /**
             * 以下几项只在本地用：书名、封面、播放状态和进度。
             */
            public String bookName;
            public String bookImgUrl;
            /**
             * isPlaying, playProgress and maxDuration are ints and listentTime is a long; all
             * start at 0 and are never filled from the reply here.
             */
            public int isPlaying;
            public long listentTime;
            public int playProgress;
            public int maxDuration;
            /**
             * 下载状态（DownItemModule 的 STATE_），-2 为未下载。
             */
            private int down;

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

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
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

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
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

            /**
             * bookImgUrl is also a public field, so this getter and setter reach the same value as
             * direct access.
             */
            public String getBookImgUrl() {
                return bookImgUrl;
            }

            public void setBookImgUrl(String bookImgUrl) {
                this.bookImgUrl = bookImgUrl;
            }

            /**
             * Returns the int download state despite the "is" prefix. An unset bean reads 0, not
             * the -2 value, so code that builds beans must set the state explicitly.
             */
            public int isDown() {
                return down;
            }

            public void setDown(int down) {
                this.down = down;
            }
        }
    }
}
