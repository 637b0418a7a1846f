/*
 * Queries in this stub read the shared in-memory tables by reflection; an unknown field name fails
 * only when the query runs, in Realm.value, where Realm rejects it in equalTo at once.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Stand-in for Realm's RealmQuery: conditions on fields named as in the model class. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>(); // {field, value, equal?}
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new Object[]{fieldName, value, true});
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        conditions.add(new Object[]{fieldName, value, false});
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> run() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.class) {
            for (RealmObject o : realm.table(clazz)) {
                boolean match = true;
                for (Object[] c : conditions) {
                    match &= Objects.equals(Realm.value(o, (String) c[0]), c[1]) == (Boolean) c[2];
                }
                if (match) rows.add((E) o);
            }
        }
        if (sortField != null) {
            Collections.sort(rows, (a, b) -> {
                Comparable x = (Comparable) Realm.value(a, sortField);
                Comparable y = (Comparable) Realm.value(b, sortField);
                int r = x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y);
                return sortOrder == Sort.DESCENDING ? -r : r;
            });
        }
        return rows;
    }
}
