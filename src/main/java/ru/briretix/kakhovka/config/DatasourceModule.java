/*
 * Provides the local storage layer: one Realm set up as the default instance, and four
 * repositories that each wrap that Realm.
 */
package ru.briretix.kakhovka.config;

import android.content.Context;

import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepository;
import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepositoryImpl;
import ru.briretix.kakhovka.service.card5.repo.GuestRepository;
import ru.briretix.kakhovka.service.card5.repo.GuestRepositoryImpl;
import ru.briretix.kakhovka.service.comments.CommentsRepository;
import ru.briretix.kakhovka.service.comments.CommentsRepositoryImpl;
import ru.briretix.kakhovka.service.favorites.FavoritesRepository;
import ru.briretix.kakhovka.service.favorites.FavoritesRepositoryImpl;

@dagger.Module
public class DatasourceModule {

    /**
     * Realm.init must run before the configuration builder is used, and setDefaultConfiguration
     * must run before getDefaultInstance, so these steps keep this order. With
     * deleteRealmIfMigrationNeeded, a schema change that would need a migration deletes the stored
     * database and its data instead.
     */
    @Provides
    @Singleton
    public Realm realm(Context context) {
        Realm.init(context);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(configuration);
        return Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    public FavoritesRepository favoritesRepository(Realm realm) {
        return new FavoritesRepositoryImpl(realm);
    }

    @Provides
    @Singleton
    public CommentsRepository commentsRepository(Realm realm) {
        return new CommentsRepositoryImpl(realm);
    }

    @Provides
    @Singleton
    public AccessCredentialsRepository accessCredentialsRepository(Realm realm) {
        return new AccessCredentialsRepositoryImpl(realm);
    }

    @Provides
    @Singleton
    public GuestRepository guestRepository(Realm realm) {
        return new GuestRepositoryImpl(realm);
    }
}
