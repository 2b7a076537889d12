/*
 * Realm-backed credentials store that binds the generic single-row helpers to the
 * AccessCredentials class and inherits save unchanged.
 */
package ru.briretix.kakhovka.service.card5.repo;

import io.realm.Realm;

import ru.briretix.kakhovka.domain.loyalty.AccessCredentials;

public class AccessCredentialsRepositoryImpl extends SingleElementRepoImpl<AccessCredentials>
        implements AccessCredentialsRepository {
    /**
     * Class token handed to the protected helpers, which need it because the generic type is
     * erased at runtime.
     */
    public static final Class<AccessCredentials> CLASS = AccessCredentials.class;

    public AccessCredentialsRepositoryImpl(Realm realm) {
        super(realm);
    }

    @Override
    public AccessCredentials findOne() {
        return findOne(CLASS);
    }

    @Override
    public void deleteAll() {
        deleteAll(CLASS);
    }
}
