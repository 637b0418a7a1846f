package io.realm;

import java.util.List;

/** Stand-in for Realm's RealmObject: a stored object knows the table it is in. */
public abstract class RealmObject {
    /** The table holding this object while it is stored; null for a plain object. */
    transient List<RealmObject> realmTable;

    public final void deleteFromRealm() {
        synchronized (Realm.class) {
            // Realm throws for unstored objects; skipped here.
            if (realmTable != null) {
                realmTable.removeIf(o -> o == this);
                realmTable = null;
                Realm.version++;
            }
        }
    }
}
