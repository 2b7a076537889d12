/*
 * Wraps GeneralModule.provideContext for Dagger: each get() asks the module again, and a null
 * result throws NullPointerException with the message below rather than being injected.
 */
package ru.briretix.kakhovka.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context that GeneralModule was constructed with.
 */
public final class GeneralModule_ProvideContextFactory implements Factory<Context> {
  private final GeneralModule module;

  public GeneralModule_ProvideContextFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GeneralModule_ProvideContextFactory create(GeneralModule module) {
    return new GeneralModule_ProvideContextFactory(module);
  }
}
