/*
 * Exposes GeneralModule.scheduledExecutorService as a Factory that needs no dependencies beyond
 * the module instance.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class GeneralModule_ScheduledExecutorServiceFactory implements Factory<ScheduledExecutorService> {
  private final GeneralModule module;

  public GeneralModule_ScheduledExecutorServiceFactory(GeneralModule module) {
    this.module = module;
  }

  /**
   * Every call makes a fresh two-thread pool via the module; this class keeps none, so repeated
   * direct calls leave several pools running.
   */
  @Override
  public ScheduledExecutorService get() {
    return Preconditions.checkNotNull(module.scheduledExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GeneralModule_ScheduledExecutorServiceFactory create(GeneralModule module) {
    return new GeneralModule_ScheduledExecutorServiceFactory(module);
  }

  /**
   * Static form taking the module directly, with the same null check.
   */
  public static ScheduledExecutorService proxyScheduledExecutorService(GeneralModule instance) {
    return Preconditions.checkNotNull(instance.scheduledExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
