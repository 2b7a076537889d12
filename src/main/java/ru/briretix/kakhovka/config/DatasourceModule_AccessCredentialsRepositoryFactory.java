/*
 * Supplies the AccessCredentialsRepository binding: get() asks the Realm provider for its
 * instance, passes it to DatasourceModule.accessCredentialsRepository and refuses a null result.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepository;

public final class DatasourceModule_AccessCredentialsRepositoryFactory
    implements Factory<AccessCredentialsRepository> {
  private final DatasourceModule module;

  private final Provider<Realm> realmProvider;

  public DatasourceModule_AccessCredentialsRepositoryFactory(
      DatasourceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Calls the module method on every invocation; the single-instance behaviour comes from the
   * DoubleCheck wrapper in the component, not from this class. A null from the module throws
   * NullPointerException with the message shown.
   */
  @Override
  public AccessCredentialsRepository get() {
    return Preconditions.checkNotNull(
        module.accessCredentialsRepository(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatasourceModule_AccessCredentialsRepositoryFactory create(
      DatasourceModule module, Provider<Realm> realmProvider) {
    return new DatasourceModule_AccessCredentialsRepositoryFactory(module, realmProvider);
  }

  /**
   * Calls the module directly with a given Realm, skipping the provider.
   */
  public static AccessCredentialsRepository proxyAccessCredentialsRepository(
      DatasourceModule instance, Realm realm) {
    return Preconditions.checkNotNull(
        instance.accessCredentialsRepository(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
