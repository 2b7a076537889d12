/*
 * Provides GuestRepository instances by passing the Realm from its provider to
 * DatasourceModule.guestRepository and rejecting null.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import ru.briretix.kakhovka.service.card5.repo.GuestRepository;

public final class DatasourceModule_GuestRepositoryFactory implements Factory<GuestRepository> {
  private final DatasourceModule module;

  private final Provider<Realm> realmProvider;

  public DatasourceModule_GuestRepositoryFactory(
      DatasourceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * The Realm comes from realmProvider.get() on each call; inside the component that is the cached
   * DoubleCheck Realm, so every repository shares it.
   */
  @Override
  public GuestRepository get() {
    return Preconditions.checkNotNull(
        module.guestRepository(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create is equivalent to the public constructor and is what the component calls.
   */
  public static DatasourceModule_GuestRepositoryFactory create(
      DatasourceModule module, Provider<Realm> realmProvider) {
    return new DatasourceModule_GuestRepositoryFactory(module, realmProvider);
  }

  public static GuestRepository proxyGuestRepository(DatasourceModule instance, Realm realm) {
    return Preconditions.checkNotNull(
        instance.guestRepository(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
