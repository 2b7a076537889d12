/*
 * Shared Realm plumbing for the single-object stores. Reads take the first row of the table and
 * return a detached copy. Writes and deletes each run in their own transaction on the Realm passed
 * in.
 */
package ru.briretix.kakhovka.service.card5.repo;

import io.realm.Realm;
import io.realm.RealmModel;

public abstract  class SingleElementRepoImpl<T extends RealmModel> implements SingleElementRepo<T> {
    private final Realm realm;

    public SingleElementRepoImpl(Realm realm) {
        this.realm = realm;
    }

    protected T findOne(Class<T> tClass) {
        T model = realm.where(tClass).findFirst();
        // Copying out of Realm gives callers a plain object that is not tied to later database
        // changes; an empty table yields null.
        return model == null ? null : realm.copyFromRealm(model);
    }

    @Override
    public T save(T data) {
        realm.beginTransaction();
        // copyToRealmOrUpdate overwrites a row with the same primary key, so repeated saves keep
        // one row when the model defines one; the caller gets a detached copy.
        data = realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();
        return realm.copyFromRealm(data);
    }

    protected void deleteAll(Class<T> tClass) {
        realm.beginTransaction();
        realm.delete(tClass);
        realm.commitTransaction();
    }
}
