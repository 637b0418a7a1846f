/*
 * Realm record holding one user's profile: identity, contact and sign text, birth times, counters,
 * balances, job and address parts, each as a plain field with a getter and setter. Nothing here
 * validates or derives values, so each field keeps whatever a caller last set, and zero or null
 * until then. Unlike the book and circle records, userId carries no primary key annotation, so
 * Realm does not stop two rows with the same userId. A caller that wants one row per user must
 * query and update rather than insert again.
 */
package com.evdazo.f3.ec607713.android.utils.realmdb;

import io.realm.RealmObject;

public class UserInfo extends RealmObject{
    /**
     * Plain field, not a Realm primary key; finding a user by id needs a query, which may return
     * several rows.
     */
    private int userId;

    private String userName;
    /**
     * Sex values for both user and baby are raw ints; this class defines no mapping for them.
     */
    private int userSex;
    private int babySex;
    private String userPhoneNum;
    private String userSign;
    /**
     * Birth times are longs whose unit this class does not fix, so readers must use the same unit
     * the writer used.
     */
    private long userBirthTime;
    private long babyBirthTime;
    /**
     * balanceCount is a float while snailMoney is an int; keep those types when copying values in
     * from elsewhere.
     */
    private float balanceCount;
    private String userHeadPhotoString;
    private int userLevel;
    private int userExperience;
    /**
     * Counters are plain ints set from outside; nothing here increments them, so a local change
     * means read, add and set again inside a Realm write transaction.
     */
    private int fansCount;
    private int careCount;
    private int friendCount;
    private int listenCount;
    private int sleepCount;
    private int collectionCount;
    private int topicCount;
    private String userJob;
    /**
     * The address is split into province, city, area and a free-text detail line, each set and
     * read on its own.
     */
    private String province;
    private String city;
    private String area;
    private String userDetailAddress;
    private int snailMoney;//蜗米

    public int getSnailMoney() {
        return snailMoney;
    }

    public void setSnailMoney(int snailMoney) {
        this.snailMoney = snailMoney;
    }

    public int getBabySex() {
        return babySex;
    }

    public void setBabySex(int babySex) {
        this.babySex = babySex;
    }
    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows back.
     */
    public UserInfo() {

    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getUserHeadPhotoString() {
        return userHeadPhotoString;
    }

    public void setUserHeadPhotoString(String userHeadPhotoString) {
        this.userHeadPhotoString = userHeadPhotoString;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserExperience() {
        return userExperience;
    }

    public void setUserExperience(int userExperience) {
        this.userExperience = userExperience;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getCareCount() {
        return careCount;
    }

    public void setCareCount(int careCount) {
        this.careCount = careCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getListenCount() {
        return listenCount;
    }

    public void setListenCount(int listenCount) {
        this.listenCount = listenCount;
    }

    public int getSleepCount() {
        return sleepCount;
    }

    public void setSleepCount(int sleepCount) {
        this.sleepCount = sleepCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public float getBalanceCount() {
        return balanceCount;
    }

    public void setBalanceCount(float balanceCount) {
        this.balanceCount = balanceCount;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public long getUserBirthTime() {
        return userBirthTime;
    }

    public void setUserBirthTime(long userBirthTime) {
        this.userBirthTime = userBirthTime;
    }

    public long getBabyBirthTime() {
        return babyBirthTime;
    }

    public void setBabyBirthTime(long babyBirthTime) {
        this.babyBirthTime = babyBirthTime;
    }
    public String getUserJob() {
        return userJob;
    }

    public void setUserJob(String userJob) {
        this.userJob = userJob;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUserDetailAddress() {
        return userDetailAddress;
    }

    public void setUserDetailAddress(String userDetailAddress) {
        this.userDetailAddress = userDetailAddress;
    }
}
