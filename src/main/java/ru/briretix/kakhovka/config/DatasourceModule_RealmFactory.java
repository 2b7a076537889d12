/*
 * Supplies the Realm binding by passing the context from its provider to DatasourceModule.realm,
 * which initialises Realm and opens the default instance.
 */
package ru.briretix.kakhovka.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DatasourceModule_RealmFactory implements Factory<Realm> {
  private final DatasourceModule module;

  private final Provider<Context> contextProvider;

  public DatasourceModule_RealmFactory(DatasourceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call re-runs Realm.init and resets the default configuration before opening an instance;
   * the component's DoubleCheck wrapper limits that to the first request.
   */
  @Override
  public Realm get() {
    return Preconditions.checkNotNull(
        module.realm(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatasourceModule_RealmFactory create(
      DatasourceModule module, Provider<Context> contextProvider) {
    return new DatasourceModule_RealmFactory(module, contextProvider);
  }

  /**
   * Lets callers open the Realm with their own Context, without a provider.
   */
  public static Realm proxyRealm(DatasourceModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.realm(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
