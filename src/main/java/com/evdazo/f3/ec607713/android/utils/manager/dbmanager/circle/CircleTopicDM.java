/*
 * Stores discussion topics as TopicModule objects in Realm through static helpers, each obtaining
 * a Realm from RelamManager.createDefaultRelam. Writes run between beginTransaction and
 * commitTransaction and close their Realm afterwards; lookups match a topic by id and, in most
 * methods, by its circleId as well. Image data is converted with ImgsChangeString before saving
 * and imgsStringChangeList after loading, so the stored form differs from the one callers use.
 * Saving replaces any stored topic with the same id by deleting it and inserting the new object.
 */
package com.evdazo.f3.ec607713.android.utils.manager.dbmanager.circle;

import com.evdazo.f3.ec607713.android.utils.db.realm.TopicModule;
import com.evdazo.f3.ec607713.android.utils.manager.RelamManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class CircleTopicDM {
    public static List<TopicModule> getDatasFromDb(int circleId, int topicSelect) {

        RealmResults<TopicModule> realmResults = null;
        RealmQuery<TopicModule> query = RelamManager.createDefaultRelam().where(TopicModule.class)
                .equalTo("circleId", circleId);
        // topicSelect picks the list: 0 gives topics that are neither best nor top, newest id
        // first; 1 gives all of the circle's topics by popularCount descending; 2 gives best
        // topics, newest id first. Only these three values are handled.
        switch (topicSelect) {
            case 0:
                realmResults = query.notEqualTo("isBest", 1).notEqualTo("isTop", 1).sort("id", Sort.DESCENDING).findAll();
                break;
            case 1:
                realmResults = query.sort("popularCount", Sort.DESCENDING).findAll();
                break;
            case 2:
                realmResults = query.equalTo("isBest", 1).sort("id", Sort.DESCENDING).findAll();
                break;
        }

        // Each loaded topic has imgsStringChangeList called on it before the results are handed
        // back as the list.
        for (TopicModule topicModule : realmResults) {
            if (topicModule != null) {
                topicModule.imgsStringChangeList();
            }
        }
        return realmResults;
    }

    public static List<TopicModule> getDatasFromDb() {

        // Returns every stored topic across all circles, highest id first.
        RealmResults<TopicModule> realmResults = RelamManager.createDefaultRelam().where(TopicModule.class).sort("id", Sort.DESCENDING).findAll();
        for (TopicModule topicModule : realmResults) {
            if (topicModule != null) {
                topicModule.imgsStringChangeList();
            }
        }
        return realmResults;
    }

    public static void saveDatasToDb(List<TopicModule> topicModules) {

        Realm defaultRelam = RelamManager.createDefaultRelam();
        defaultRelam.beginTransaction();
        // Converting images before the insert means the stored copy holds the string form;
        // deleting by id first keeps one stored topic per id, so saving id 7 twice leaves one
        // entry holding the later data.
        for (TopicModule moduleBean : topicModules) {
            moduleBean.ImgsChangeString();
            TopicModule topicModule = defaultRelam.where(TopicModule.class).equalTo("id", moduleBean.getId()).findFirst();
            if (topicModule != null) {
                topicModule.deleteFromRealm();
            }
            defaultRelam.insert(moduleBean);
        }
        defaultRelam.commitTransaction();
        defaultRelam.close();

    }

    public static void saveDataToDB(TopicModule data) {

        Realm defaultRelam = RelamManager.createDefaultRelam();
        defaultRelam.beginTransaction();
        data.ImgsChangeString();
        TopicModule first = defaultRelam.where(TopicModule.class).equalTo("id", data.getId()).findFirst();
        if (first != null) {
            first.deleteFromRealm();
        }
        defaultRelam.insert(data);
        defaultRelam.commitTransaction();
        defaultRelam.close();

    }

    public static void updatasStickState(int id, int circleId, boolean isStick) {
        Realm realm = RelamManager.createDefaultRelam();
        realm.beginTransaction();
        // isStick true stores 1 and false stores 0; a topic not found in this circle leaves the
        // transaction empty, and it is still committed.
        TopicModule topicModule = realm.where(TopicModule.class).equalTo("id", id).equalTo("circleId", circleId).findFirst();
        if (topicModule != null) {
            topicModule.setIsTop(isStick ? 1 : 0);
        }
        realm.commitTransaction();
        realm.close();
    }

    public static void updataBestState(int topicId, int circleid, boolean isBest) {

        Realm realm = RelamManager.createDefaultRelam();
        realm.beginTransaction();
        // Same pattern as the stick update, writing 1 or 0 to isBest.
        TopicModule topicModule = realm.where(TopicModule.class).equalTo("id", topicId).equalTo("circleId", circleid).findFirst();
        if (topicModule != null) {
            topicModule.setIsBest(isBest ? 1 : 0);
        }
        realm.commitTransaction();
        realm.close();

    }

    public static void deleteTopic(int topicId, int circleId) {
        Realm realm = RelamManager.createDefaultRelam();
        realm.beginTransaction();
        // Removes the topic only when both its id and its circleId match.
        TopicModule topicModule = realm.where(TopicModule.class).equalTo("id", topicId).equalTo("circleId", circleId).findFirst();
        if (topicModule != null) {
            topicModule.deleteFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }

    public static TopicModule getTopic(int circleId, int id) {
        Realm defaultRelam = RelamManager.createDefaultRelam();
        TopicModule topicModule = defaultRelam.where(TopicModule.class).equalTo("id", id).equalTo("circleId", circleId).findFirst();
        TopicModule realmBean = null;
        if (topicModule != null) {
            // copyFromRealm detaches the topic so the converted copy can be used outside Realm;
            // null is returned when no topic matches both ids.
            realmBean = defaultRelam.copyFromRealm(topicModule);
            realmBean.imgsStringChangeList();
        }
        return realmBean;
    }

    /**
     * Each call adds one to likedCount whatever isLiked is, so calling it again for the same topic
     * counts twice.
     */
    public static void changeLikeState(int circleId, int id, String isLiked) {
        Realm defaultRelam = RelamManager.createDefaultRelam();
        TopicModule topicModule = defaultRelam.where(TopicModule.class).equalTo("id", id).equalTo("circleId", circleId).findFirst();
        defaultRelam.beginTransaction();
        if (topicModule != null) {
            topicModule.setIsLiked(isLiked);
            topicModule.setLikedCount(topicModule.getLikedCount() + 1);
        }
        defaultRelam.commitTransaction();
        defaultRelam.close();
    }

    public static void changeSussceeTopic(int topicId, int resultId, String shareUrl) {

        Realm defaultRelam = RelamManager.createDefaultRelam();
        // Matches on id alone, unlike the other lookups that also require circleId.
        TopicModule findBean = defaultRelam.where(TopicModule.class).equalTo("id", topicId).findFirst();
        defaultRelam.beginTransaction();
        if (findBean != null) {
            // The stored topic takes resultId as its id, so later lookups by the old topicId find
            // nothing.
            findBean.setId(resultId);
            findBean.setShareUrl(shareUrl);
        }
        defaultRelam.commitTransaction();
        defaultRelam.close();

    }
}
