/*
 * Exposes GeneralModule.sharedPreferences as a Factory; the module already holds its Context, so
 * no provider is needed.
 */
package ru.briretix.kakhovka.config;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final GeneralModule module;

  public GeneralModule_SharedPreferencesFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * Delegates on every call and throws NullPointerException with the fixed message if the module
   * returns null.
   */
  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(module.sharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GeneralModule_SharedPreferencesFactory create(GeneralModule module) {
    return new GeneralModule_SharedPreferencesFactory(module);
  }

  /**
   * Static variant for callers that hold the module.
   */
  public static SharedPreferences proxySharedPreferences(GeneralModule instance) {
    return Preconditions.checkNotNull(instance.sharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
