/*
 * Adapts DatasourceModule.favoritesRepository to the Factory interface, drawing the Realm argument
 * from a provider at call time rather than at construction.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import ru.briretix.kakhovka.service.favorites.FavoritesRepository;

public final class DatasourceModule_FavoritesRepositoryFactory
    implements Factory<FavoritesRepository> {
  private final DatasourceModule module;

  private final Provider<Realm> realmProvider;

  /**
   * Stores the provider, not a Realm, so constructing this factory opens no database.
   */
  public DatasourceModule_FavoritesRepositoryFactory(
      DatasourceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Throws NullPointerException if the module returns null. Otherwise each call yields whatever
   * the module builds, which, as DatasourceModule is written, is a new object per call.
   */
  @Override
  public FavoritesRepository get() {
    return Preconditions.checkNotNull(
        module.favoritesRepository(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatasourceModule_FavoritesRepositoryFactory create(
      DatasourceModule module, Provider<Realm> realmProvider) {
    return new DatasourceModule_FavoritesRepositoryFactory(module, realmProvider);
  }

  public static FavoritesRepository proxyFavoritesRepository(
      DatasourceModule instance, Realm realm) {
    return Preconditions.checkNotNull(
        instance.favoritesRepository(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
