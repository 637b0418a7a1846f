/*
 * Keeps the user's followed circles and collected books in the user Realm from
 * RelamManager.createUserRelam, opening a fresh instance in each method. Saves are upserts keyed
 * on the "id" field inside one transaction, which is cancelled on any exception, and the instance
 * is closed in a finally block. Removals and checks look a row up first and close the instance
 * afterwards. Book saves and removals also call into BookDetailFDM, so that class's record of a
 * businessId changes along with the rows here.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.user;

import com.evdazo.f3.ec607713.android.utils.manager.RelamManager;
import com.evdazo.f3.ec607713.android.utils.manager.dbmanager.book.BookDetailFDM;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectBookBean;
import com.evdazo.f3.ec607713.android.utils.realmdb.CollectCircle;

import io.realm.Realm;

import java.util.List;

public class UserCollectDB {


    /*
     * 收藏圈子操作：保存，查询，删除
     */
    //保存操作
    public static void saveCollectCircls(List<CollectCircle> bean) {
        // Each call opens its own instance, and the finally block closes it whether the commit
        // succeeds or not.
        Realm defaultRealm = RelamManager.createUserRelam();

        try {

            defaultRealm.beginTransaction();

            // One transaction covers the whole list. An empty list commits nothing, and an
            // exception on any element cancels the transaction, so none of the list is stored.
            // Example: ids 5 and 9, where 5 is already saved, updates row 5 in place and inserts
            // 9.
            for (CollectCircle dataBean : bean) {

                //判断数据库是否存在

                CollectCircle curBean = defaultRealm.where(CollectCircle.class).equalTo("id", dataBean.getId()).findFirst();
                if (null == curBean) {
                    //插入操作
                    defaultRealm.insert(dataBean);
                } else {
                    // Copies each field onto the managed row. This has to happen inside the open
                    // transaction, because Realm rejects changes to managed objects outside one.
                    curBean.setArticleCount(dataBean.getArticleCount());
                    curBean.setAttentionTime(dataBean.getAttentionTime());
                    curBean.setFollowCount(dataBean.getFollowCount());
                    curBean.setId(dataBean.getId());
                    curBean.setName(dataBean.getName());
                    curBean.setOrderNo(dataBean.getOrderNo());
                    curBean.setPopularCount(dataBean.getPopularCount());
                    curBean.setUrl(dataBean.getUrl());
                    curBean.setUuid(dataBean.getUuid());
                }
            }

            defaultRealm.commitTransaction();

        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * Single-item form of saveCollectCircls, with the same lookup by id, the same field copy and
     * the same rollback on failure.
     */
    public static void saveCollectCircle(CollectCircle dataBean) {
        Realm defaultRealm = RelamManager.createUserRelam();

        try {

            defaultRealm.beginTransaction();
            //判断数据库是否存在

            CollectCircle curBean = defaultRealm.where(CollectCircle.class).equalTo("id", dataBean.getId()).findFirst();
            if (null == curBean) {
                //插入操作
                defaultRealm.insert(dataBean);
            } else {
                curBean.setArticleCount(dataBean.getArticleCount());
                curBean.setAttentionTime(dataBean.getAttentionTime());
                curBean.setFollowCount(dataBean.getFollowCount());
                curBean.setId(dataBean.getId());
                curBean.setName(dataBean.getName());
                curBean.setOrderNo(dataBean.getOrderNo());
                curBean.setPopularCount(dataBean.getPopularCount());
                curBean.setUrl(dataBean.getUrl());
                curBean.setUuid(dataBean.getUuid());
            }

            defaultRealm.commitTransaction();

        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            defaultRealm.close();
        }
    }

    //查询
    public static List<CollectCircle> getCollectCircles() {
        // The Realm is left open because the returned results are backed by it, and reading them
        // needs the instance to stay open.
        Realm defaultRealm = RelamManager.createUserRelam();
        List<CollectCircle> all = defaultRealm.where(CollectCircle.class).findAll();
        return all;
    }

    //取消收藏圈子
    public static void cancleCollectCircle(int id){
        // The query runs before the transaction starts. When no circle has this id, an empty
        // transaction is still begun and committed.
        Realm defaultRealm = RelamManager.createUserRelam();
        CollectCircle first = defaultRealm.where(CollectCircle.class).equalTo("id", id).findFirst();
        defaultRealm.beginTransaction();
        if (first!=null)
            first.deleteFromRealm();
        defaultRealm.commitTransaction();
        defaultRealm.close();
    }

    /**
     * The Realm is closed after the check, because only a boolean is returned.
     */
    public static boolean isCollectCircle(int id){

        Realm defaultRealm = RelamManager.createUserRelam();
        // Matches on the row id, unlike isCollectBook, which matches on businessId.
        CollectCircle first = defaultRealm.where(CollectCircle.class).equalTo("id", id).findFirst();
        boolean collected = first!=null;
        defaultRealm.close();
        return collected;

    }

    /**
     * 保存操作   collectbookbean
     *
     * @param dataBean 关注的bookinfo实体类
     */
    public static void saveCollectBook(List<CollectBookBean> dataBean) {
        // Same upsert pattern as saveCollectCircls, keyed on "id", with one transaction for the
        // whole list.
        Realm defaultRealm = RelamManager.createUserRelam();

        try {

            defaultRealm.beginTransaction();

            for (CollectBookBean bookInfoBean1 : dataBean) {

                //判断数据库是否存在
                CollectBookBean curBean = defaultRealm.where(CollectBookBean.class).equalTo("id", bookInfoBean1.getId()).findFirst();
                if (null == curBean) {
                    //插入操作
                    defaultRealm.insert(bookInfoBean1);
                } else {
                    //修改操作
                    curBean.setOrderNo(bookInfoBean1.getOrderNo());
                    curBean.setBookName(bookInfoBean1.getBookName());
                    curBean.setBookUrl(bookInfoBean1.getBookUrl());
                    curBean.setBusinessId(bookInfoBean1.getBusinessId());
                    curBean.setCancelCollection(bookInfoBean1.getCancelCollection());
                    curBean.setChapterCount(bookInfoBean1.getChapterCount());
                    curBean.setCollectionTime(bookInfoBean1.getCollectionTime());
                    curBean.setIntroduce(bookInfoBean1.getIntroduce());
                    curBean.setUserId(bookInfoBean1.getUserId());
                }

                // Runs for each element, whether it was inserted or updated above. It registers
                // the businessId with BookDetailFDM only when isCollectBook reports it absent, so
                // a businessId already reported there is not saved again.
                if (!BookDetailFDM.isCollectBook(bookInfoBean1.getBusinessId())) {
                    BookDetailFDM.saveUserCollectBook(bookInfoBean1.getBusinessId());
                }
            }

            defaultRealm.commitTransaction();

        } catch (Exception e) {
            e.printStackTrace();
            defaultRealm.cancelTransaction();
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * 查询操作，获取关注书籍列表
     */
    public static List<CollectBookBean> getCollectBooks() {
        Realm defaultRealm = RelamManager.createUserRelam();
        List<CollectBookBean> all = defaultRealm.where(CollectBookBean.class).findAll();
        return all;
    }

    /**
     *
     * @param collectId collection book表中的id
     * @param businessId 书籍id
     */
    public static void removeCollectBook(int collectId, int businessId) {
        // Runs first and unconditionally, so BookDetailFDM is told about businessId even when no
        // row here has collectId.
        BookDetailFDM.cancleCollectBook(businessId);

        Realm defaultRealm = RelamManager.createUserRelam();
        CollectBookBean first = defaultRealm.where(CollectBookBean.class).equalTo("id", collectId).findFirst();

        // The transaction is opened only when a row is found. This Realm is closed afterwards.
        if (first!=null) {
            defaultRealm.beginTransaction();
            first.deleteFromRealm();
            defaultRealm.commitTransaction();
        }
        defaultRealm.close();
    }

    /**
     * Looks up by businessId, not by the collection row id that removeCollectBook deletes by.
     */
    public static boolean isCollectBook(int businessId){
        Realm defaultRealm = RelamManager.createUserRelam();
        CollectBookBean first = defaultRealm.where(CollectBookBean.class).equalTo("businessId", businessId).findFirst();
        boolean collected = first!=null;
        defaultRealm.close();
        return collected;
    }


}
