/*
 * Turns GeneralModule.cafe into a Factory: get() first resolves the context provider, then calls
 * the module, and a null result raises NullPointerException with the given message.
 */
package ru.briretix.kakhovka.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.briretix.kakhovka.domain.Cafe;

public final class GeneralModule_CafeFactory implements Factory<Cafe> {
  private final GeneralModule module;

  private final Provider<Context> contextProvider;

  public GeneralModule_CafeFactory(GeneralModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cafe get() {
    return Preconditions.checkNotNull(module.cafe(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GeneralModule_CafeFactory create(GeneralModule module,
      Provider<Context> contextProvider) {
    return new GeneralModule_CafeFactory(module, contextProvider);
  }

  /**
   * Static route for callers that already hold a module and a context; it applies the same null
   * check without any provider.
   */
  public static Cafe proxyCafe(GeneralModule instance, Context context) {
    return Preconditions.checkNotNull(instance.cafe(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
