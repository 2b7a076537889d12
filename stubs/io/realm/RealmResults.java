/*
 * Stand-in for Realm (io.realm), whose native database does not run on a JVM: an in-memory object
 * store with the members the app calls. Stored and returned objects are copies, as Realm's are.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query matched; each get gives a copy of the stored object.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    /**
     * A fixed list that does not auto-update, unlike Realm's results.
     */
    private final List<E> stored;

    RealmResults(Realm realm, List<E> stored) {
        this.realm = realm;
        this.stored = stored;
    }

    @Override
    public E get(int index) {
        return Realm.copy(stored.get(index));
    }

    @Override
    public int size() {
        return stored.size();
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean deleted = realm.removeStored(stored);
        stored.clear();
        return deleted;
    }
}
