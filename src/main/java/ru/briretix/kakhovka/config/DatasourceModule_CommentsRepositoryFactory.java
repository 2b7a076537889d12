/*
 * Turns the Realm provider and DatasourceModule into a CommentsRepository provider; each get()
 * reads the Realm and builds the repository through the module.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import ru.briretix.kakhovka.service.comments.CommentsRepository;

public final class DatasourceModule_CommentsRepositoryFactory
    implements Factory<CommentsRepository> {
  private final DatasourceModule module;

  private final Provider<Realm> realmProvider;

  public DatasourceModule_CommentsRepositoryFactory(
      DatasourceModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  /**
   * Nothing is cached here, so two calls on an unwrapped instance create two repositories; the
   * component avoids that by wrapping this factory in DoubleCheck.
   */
  @Override
  public CommentsRepository get() {
    return Preconditions.checkNotNull(
        module.commentsRepository(realmProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatasourceModule_CommentsRepositoryFactory create(
      DatasourceModule module, Provider<Realm> realmProvider) {
    return new DatasourceModule_CommentsRepositoryFactory(module, realmProvider);
  }

  /**
   * Applies the same null check as get(), but with a Realm supplied by the caller instead of the
   * provider.
   */
  public static CommentsRepository proxyCommentsRepository(
      DatasourceModule instance, Realm realm) {
    return Preconditions.checkNotNull(
        instance.commentsRepository(realm),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
