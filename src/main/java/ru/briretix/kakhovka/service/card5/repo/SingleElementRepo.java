/*
 * Contract for a store treated as holding one Realm object of a type, which can be read, written
 * or cleared.
 */
package ru.briretix.kakhovka.service.card5.repo;

import io.realm.RealmModel;

public interface SingleElementRepo<T extends RealmModel> {
    T findOne();
    T save(T data);
    void deleteAll();
}
