/*
 * Adapts ServicesModule.loyaltyCardService to a Factory over four providers: the card API client,
 * the Cafe, the access-credentials repository and the guest repository. get() resolves them in
 * that order and passes them to the module, which builds LoyaltyCardServiceImpl, and throws
 * NullPointerException if the module returns null. No event bus is involved, unlike the other
 * service factories in this package.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.service.card5.Card5ApiClient;
import ru.briretix.kakhovka.service.card5.LoyaltyCardService;
import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepository;
import ru.briretix.kakhovka.service.card5.repo.GuestRepository;

public final class ServicesModule_LoyaltyCardServiceFactory implements Factory<LoyaltyCardService> {
  private final ServicesModule module;

  /**
   * Held as providers so none of the four dependencies is created until get() runs.
   */
  private final Provider<Card5ApiClient> card5ApiClientProvider;

  private final Provider<Cafe> cafeProvider;

  private final Provider<AccessCredentialsRepository> accessCredentialsRepositoryProvider;

  private final Provider<GuestRepository> guestRepositoryProvider;

  public ServicesModule_LoyaltyCardServiceFactory(ServicesModule module,
      Provider<Card5ApiClient> card5ApiClientProvider, Provider<Cafe> cafeProvider,
      Provider<AccessCredentialsRepository> accessCredentialsRepositoryProvider,
      Provider<GuestRepository> guestRepositoryProvider) {
    this.module = module;
    this.card5ApiClientProvider = card5ApiClientProvider;
    this.cafeProvider = cafeProvider;
    this.accessCredentialsRepositoryProvider = accessCredentialsRepositoryProvider;
    this.guestRepositoryProvider = guestRepositoryProvider;
  }

  /**
   * Argument order matches the module method: client, cafe, credentials, guests; Java evaluates
   * the get() calls left to right, so a failure in an earlier provider stops the later ones from
   * being resolved at all.
   */
  @Override
  public LoyaltyCardService get() {
    return Preconditions.checkNotNull(module.loyaltyCardService(card5ApiClientProvider.get(), cafeProvider.get(), accessCredentialsRepositoryProvider.get(), guestRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServicesModule_LoyaltyCardServiceFactory create(ServicesModule module,
      Provider<Card5ApiClient> card5ApiClientProvider, Provider<Cafe> cafeProvider,
      Provider<AccessCredentialsRepository> accessCredentialsRepositoryProvider,
      Provider<GuestRepository> guestRepositoryProvider) {
    return new ServicesModule_LoyaltyCardServiceFactory(module, card5ApiClientProvider, cafeProvider, accessCredentialsRepositoryProvider, guestRepositoryProvider);
  }

  /**
   * Static variant taking already-built dependencies, with the same null check.
   */
  public static LoyaltyCardService proxyLoyaltyCardService(ServicesModule instance,
      Card5ApiClient card5ApiClient, Cafe cafe,
      AccessCredentialsRepository accessCredentialsRepository, GuestRepository guestRepository) {
    return Preconditions.checkNotNull(instance.loyaltyCardService(card5ApiClient, cafe, accessCredentialsRepository, guestRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
