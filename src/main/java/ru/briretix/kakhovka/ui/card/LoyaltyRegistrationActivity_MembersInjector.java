/*
 * Dagger members injector for the registration activity: it keeps one provider for each injected
 * field, and injectMembers takes a value from each provider and writes it straight into the
 * package-private field. Whether successive activities share the same service or executor depends
 * on how the providers are scoped. The static inject methods let a single field be set without
 * building an injector.
 */
package ru.briretix.kakhovka.ui.card;

import dagger.MembersInjector;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import ru.briretix.kakhovka.service.card5.LoyaltyCardService;

public final class LoyaltyRegistrationActivity_MembersInjector
        implements MembersInjector<LoyaltyRegistrationActivity> {
    private final Provider<LoyaltyCardService> loyaltyCardServiceProvider;

    private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

    public LoyaltyRegistrationActivity_MembersInjector(
            Provider<LoyaltyCardService> loyaltyCardServiceProvider,
            Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
        this.loyaltyCardServiceProvider = loyaltyCardServiceProvider;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    }

    /**
     * Static factory; it does the same thing as the constructor.
     */
    public static MembersInjector<LoyaltyRegistrationActivity> create(
            Provider<LoyaltyCardService> loyaltyCardServiceProvider,
            Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
        return new LoyaltyRegistrationActivity_MembersInjector(
                loyaltyCardServiceProvider, scheduledExecutorServiceProvider);
    }

    @Override
    public void injectMembers(LoyaltyRegistrationActivity instance) {
        // Each call asks its provider for a value, so an unscoped provider yields a new object per
        // injected activity.
        injectLoyaltyCardService(instance, loyaltyCardServiceProvider.get());
        injectScheduledExecutorService(instance, scheduledExecutorServiceProvider.get());
    }

    public static void injectLoyaltyCardService(
            LoyaltyRegistrationActivity instance, LoyaltyCardService loyaltyCardService) {
        instance.loyaltyCardService = loyaltyCardService;
    }

    public static void injectScheduledExecutorService(
            LoyaltyRegistrationActivity instance, ScheduledExecutorService scheduledExecutorService) {
        instance.scheduledExecutorService = scheduledExecutorService;
    }
}
