/*
 * Opens Realm instances: a per-user database and a shared one named default.realm, both at schema
 * version 1. With deleteRealmIfMigrationNeeded, Realm deletes a file whose schema no longer
 * matches instead of migrating it, so the stored data is lost whenever the schema changes without
 * a version migration.
 */
package com.evdazo.f3.ec607713.android.utils.manager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RelamManager {

    /**
     * 用户realm的版本
     */
    public static final int VERSION_USER = 1;

    /**
     * 默认realm的版本
     */
    public static final int VERSION_DEFAULT = 1;

    /**
     * 初始化用户Realm
     *
     * @return
     */
    public static Realm createUserRelam() {
        // The file name comes from the stored user id: id 42 opens 42.realm, and calling this
        // before any id is stored opens 0.realm.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name(PreferencesManager.getUserId() + ".realm")
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(VERSION_USER)
                .build();
        return Realm.getInstance(configuration);
    }

    /**
     * 初始化默认Realm
     *
     * @return
     */
    public static Realm createDefaultRelam() {
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("default.realm")
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(VERSION_DEFAULT)
                .build();
        return Realm.getInstance(configuration);

    }

}
