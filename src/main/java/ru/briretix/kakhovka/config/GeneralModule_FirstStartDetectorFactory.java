/*
 * Wraps GeneralModule.firstStartDetector as a Factory that pulls a SharedPreferences instance from
 * its provider, hands it to the module, and rejects a null result with NullPointerException.
 */
package ru.briretix.kakhovka.config;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.briretix.kakhovka.utils.firststart.FirstStartDetector;

public final class GeneralModule_FirstStartDetectorFactory implements Factory<FirstStartDetector> {
  private final GeneralModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GeneralModule_FirstStartDetectorFactory(GeneralModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * No instance is kept here: each call resolves preferences again and builds a new
   * FirstStartDetectorImpl through the module, so single-instance behaviour has to come from
   * outside this class.
   */
  @Override
  public FirstStartDetector get() {
    return Preconditions.checkNotNull(module.firstStartDetector(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GeneralModule_FirstStartDetectorFactory create(GeneralModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GeneralModule_FirstStartDetectorFactory(module, sharedPreferencesProvider);
  }

  /**
   * Same construction and null check for callers that pass the preferences directly.
   */
  public static FirstStartDetector proxyFirstStartDetector(GeneralModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.firstStartDetector(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
