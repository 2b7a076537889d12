/*
 * Supplies LoyaltyCardFragment's two @Inject fields, the loyalty card service and the scheduled
 * executor, from providers. injectMembers draws one instance from each provider per call and
 * writes the package-visible fields directly, so this class must live in the fragment's package.
 * The static per-field methods do the same for a single field.
 */
package ru.briretix.kakhovka.ui.card;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import ru.briretix.kakhovka.service.card5.LoyaltyCardService;

public final class LoyaltyCardFragment_MembersInjector
    implements MembersInjector<LoyaltyCardFragment> {
  private final Provider<LoyaltyCardService> loyaltyCardServiceProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  public LoyaltyCardFragment_MembersInjector(
      Provider<LoyaltyCardService> loyaltyCardServiceProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    this.loyaltyCardServiceProvider = loyaltyCardServiceProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
  }

  /**
   * Static factory with the same result as calling the constructor.
   */
  public static MembersInjector<LoyaltyCardFragment> create(
      Provider<LoyaltyCardService> loyaltyCardServiceProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    return new LoyaltyCardFragment_MembersInjector(
        loyaltyCardServiceProvider, scheduledExecutorServiceProvider);
  }

  @Override
  public void injectMembers(LoyaltyCardFragment instance) {
    // Provider.get may return a fresh instance or a shared one, depending on how the binding is
    // scoped.
    injectLoyaltyCardService(instance, loyaltyCardServiceProvider.get());
    injectScheduledExecutorService(instance, scheduledExecutorServiceProvider.get());
  }

  public static void injectLoyaltyCardService(
      LoyaltyCardFragment instance,
      LoyaltyCardService loyaltyCardService) {
    instance.loyaltyCardService = loyaltyCardService;
  }

  public static void injectScheduledExecutorService(
      LoyaltyCardFragment instance,
      ScheduledExecutorService scheduledExecutorService) {
    instance.scheduledExecutorService = scheduledExecutorService;
  }
}
