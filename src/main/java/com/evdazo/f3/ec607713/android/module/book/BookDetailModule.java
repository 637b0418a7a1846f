/*
 * Wraps the book detail reply in two levels, data then bookInfo. BookInfoBean holds every book
 * attribute the reply carries: text such as name, author and introduce, several addresses, price
 * strings, many counters, and creator and update stamps. Every member is a private field with a
 * plain getter and setter, so values come and go exactly as stored, and absent fields stay null or
 * 0. Only BookInfoBean is Serializable; the outer wrapper classes are not, so only the inner bean
 * can be serialized on its own.
 */
package com.evdazo.f3.ec607713.android.module.book;

import com.evdazo.f3.ec607713.android.base.response.BaseModule;

import java.io.Serializable;

/**
 * 书的详情。
 */
public class BookDetailModule extends BaseModule {
    /**
     * Null until set. The book is reached as getData().getBookInfo(), and both steps can be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private BookInfoBean bookInfo;

        public BookInfoBean getBookInfo() {
            return bookInfo;
        }

        public void setBookInfo(BookInfoBean bookInfo) {
            this.bookInfo = bookInfo;
        }

        /**
         * Has no explicit serialVersionUID, so the JVM computes one from the field layout. Adding,
         * removing or retyping any of these fields makes copies serialized earlier fail with
         * InvalidClassException.
         */
        public static class BookInfoBean implements Serializable {
            /**
             * The numeric id and the uuid string are independent fields, and nothing here ties one
             * to the other.
             */
            private int id;
            private String uuid;
            private String name;
            private String author;
            private String introduce;
            /**
             * url, shareUrl and twoCodeUrl are three separate address strings, kept as received
             * without checking their form.
             */
            private String url;
            private String shareUrl;
            private String twoCodeUrl;
            private String press;
            /**
             * Stored as an int, unlike createDt and updateDt, which are long; the class does not
             * say how the value is encoded.
             */
            private int pressDate;
            /**
             * Both prices are strings, so comparing or adding them needs parsing first.
             * Double.parseDouble or new BigDecimal throws NumberFormatException on text that is
             * not a number, including an empty string, and a null price fails as well.
             */
            private String presentPrice;
            private String originalPrice;
            /**
             * An int flag; nothing here limits it to 0 or 1 or checks it against the two prices.
             */
            private int isDiscount;
            /**
             * No lower bound is enforced, so a negative value from the reply is kept as it is.
             */
            private int stock;
            /**
             * The counters from chapterCount down to popularBaseCount are independent ints that
             * default to 0. None is derived from another here. Each stops at 2147483647, so adding
             * 1 to that value in app code wraps it to -2147483648.
             */
            private int chapterCount;
            private int playCount;
            private int downloadCount;
            private int collectionCount;
            private int likedCount;
            private int reviewCount;
            private int shareCount;
            private int salesCount;
            private int popularCount;
            private int popularBaseCount;
            /**
             * Sort key kept as received; this class does no ordering itself.
             */
            private int orderNo;
            /**
             * Kept as a plain int; this class neither reads it nor filters deleted books out.
             */
            private int deleted;
            private String remark;
            private String ecid;
            /**
             * creater and updater are int ids, while createDt and updateDt are longs; a missing
             * stamp reads as 0.
             */
            private int creater;
            private long createDt;
            private int updater;
            private long updateDt;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getTwoCodeUrl() {
                return twoCodeUrl;
            }

            public void setTwoCodeUrl(String twoCodeUrl) {
                this.twoCodeUrl = twoCodeUrl;
            }

            public String getPress() {
                return press;
            }

            public void setPress(String press) {
                this.press = press;
            }

            public int getPressDate() {
                return pressDate;
            }

            public void setPressDate(int pressDate) {
                this.pressDate = pressDate;
            }

            public String getPresentPrice() {
                return presentPrice;
            }

            public void setPresentPrice(String presentPrice) {
                this.presentPrice = presentPrice;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public int getIsDiscount() {
                return isDiscount;
            }

            public void setIsDiscount(int isDiscount) {
                this.isDiscount = isDiscount;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getChapterCount() {
                return chapterCount;
            }

            public void setChapterCount(int chapterCount) {
                this.chapterCount = chapterCount;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }

            public int getCollectionCount() {
                return collectionCount;
            }

            public void setCollectionCount(int collectionCount) {
                this.collectionCount = collectionCount;
            }

            public int getLikedCount() {
                return likedCount;
            }

            public void setLikedCount(int likedCount) {
                this.likedCount = likedCount;
            }

            public int getReviewCount() {
                return reviewCount;
            }

            public void setReviewCount(int reviewCount) {
                this.reviewCount = reviewCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public int getSalesCount() {
                return salesCount;
            }

            public void setSalesCount(int salesCount) {
                this.salesCount = salesCount;
            }

            public int getPopularCount() {
                return popularCount;
            }

            public void setPopularCount(int popularCount) {
                this.popularCount = popularCount;
            }

            public int getPopularBaseCount() {
                return popularBaseCount;
            }

            public void setPopularBaseCount(int popularBaseCount) {
                this.popularBaseCount = popularBaseCount;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public int getDeleted() {
                return deleted;
            }

            public void setDeleted(int deleted) {
                this.deleted = deleted;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getEcid() {
                return ecid;
            }

            public void setEcid(String ecid) {
                this.ecid = ecid;
            }

            public int getCreater() {
                return creater;
            }

            public void setCreater(int creater) {
                this.creater = creater;
            }

            public long getCreateDt() {
                return createDt;
            }

            public void setCreateDt(long createDt) {
                this.createDt = createDt;
            }

            public int getUpdater() {
                return updater;
            }

            public void setUpdater(int updater) {
                this.updater = updater;
            }

            public long getUpdateDt() {
                return updateDt;
            }

            public void setUpdateDt(long updateDt) {
                this.updateDt = updateDt;
            }
        }
    }
}
