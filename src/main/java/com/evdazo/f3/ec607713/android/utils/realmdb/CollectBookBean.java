/*
 * Realm record holding one collected book's details as plain fields with getters and setters,
 * keyed by id. No method here computes or checks anything, so every value, including null strings
 * and zero counts, is stored exactly as a caller sets it. Because id is the primary key, a second
 * record with the same id collides with the stored one when written to Realm.
 */
package com.evdazo.f3.ec607713.android.utils.realmdb;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CollectBookBean extends RealmObject{
    /**
     * Primary key; unlike CollectBook, which stores only a book id, this record keeps the book's
     * name, URL, counts and user fields next to it.
     */
    @PrimaryKey
    private int id;

    private String bookName;
    /**
     * A long time value; nothing in this class fills it, whereas CollectCircle stamps its own time
     * field with System.currentTimeMillis() when built.
     */
    private long collectionTime;
    private int collectionType;
    private int chapterCount;
    private int orderNo;
    private String bookUrl;
    private int userId;
    private String introduce;
    private int businessId;
    private String uuid;
    private int cancelCollection;

    public long getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(long collectionTime) {
        this.collectionTime = collectionTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getCancelCollection() {
        return cancelCollection;
    }

    public void setCancelCollection(int cancelCollection) {
        this.cancelCollection = cancelCollection;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
