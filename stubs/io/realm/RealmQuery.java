/*
 * Stand-in for Realm (io.realm), whose native database does not run on a JVM: an in-memory object
 * store with the members the app calls. Stored and returned objects are copies, as Realm's are.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final List<E> matches;

    RealmQuery(Realm realm, List<E> all) {
        this.realm = realm;
        // Matches are fixed when where() is called; Realm evaluates the query when findAll or
        // count runs.
        this.matches = new ArrayList<>(all);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        matches.removeIf(object -> !Objects.equals(Realm.fieldValue(object, fieldName), value));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> comparator = Comparator.comparing(
                object -> (Comparable) Realm.fieldValue(object, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        Collections.sort(matches, sortOrder == Sort.ASCENDING ? comparator : comparator.reversed());
        return this;
    }

    public E findFirst() {
        return matches.isEmpty() ? null : Realm.copy(matches.get(0));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches);
    }

    public long count() {
        return matches.size();
    }
}
