/*
 * Binds the generic single-row helpers to Guest, so findOne reads the first Guest row and
 * deleteAll removes every Guest row.
 */
package ru.briretix.kakhovka.service.card5.repo;

import io.realm.Realm;

import ru.briretix.kakhovka.domain.loyalty.Guest;

public class GuestRepositoryImpl extends SingleElementRepoImpl<Guest> implements GuestRepository {
    public static final Class<Guest> CLASS = Guest.class;

    public GuestRepositoryImpl(Realm realm) {
        super(realm);
    }

    @Override
    public Guest findOne() {
        return findOne(CLASS);
    }

    @Override
    public void deleteAll() {
        deleteAll(CLASS);
    }
}
