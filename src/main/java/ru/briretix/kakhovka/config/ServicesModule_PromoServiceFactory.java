/*
 * Adapts ServicesModule.promoService to a Factory: get() resolves the promo feed client, the Cafe,
 * the image helper and the event bus and passes them to the module, which builds PromoServiceImpl,
 * throwing NullPointerException if that returns null. The service is given the bus, but this path
 * does not subscribe it.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.service.promo.CafeToolkitPromoFeedClient;
import ru.briretix.kakhovka.service.promo.PromoService;
import ru.briretix.kakhovka.utils.PicassoUtils;

public final class ServicesModule_PromoServiceFactory implements Factory<PromoService> {
  private final ServicesModule module;

  private final Provider<CafeToolkitPromoFeedClient> apiClientProvider;

  private final Provider<Cafe> cafeProvider;

  /**
   * Held as a provider; the image helper is fetched only when get() runs.
   */
  private final Provider<PicassoUtils> picassoUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ServicesModule_PromoServiceFactory(ServicesModule module,
      Provider<CafeToolkitPromoFeedClient> apiClientProvider, Provider<Cafe> cafeProvider,
      Provider<PicassoUtils> picassoUtilsProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.cafeProvider = cafeProvider;
    this.picassoUtilsProvider = picassoUtilsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Evaluation runs client, cafe, image helper, bus, matching the module's parameters; each call
   * yields a new service because this class stores no instance.
   */
  @Override
  public PromoService get() {
    return Preconditions.checkNotNull(module.promoService(apiClientProvider.get(), cafeProvider.get(), picassoUtilsProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServicesModule_PromoServiceFactory create(ServicesModule module,
      Provider<CafeToolkitPromoFeedClient> apiClientProvider, Provider<Cafe> cafeProvider,
      Provider<PicassoUtils> picassoUtilsProvider, Provider<EventBus> eventBusProvider) {
    return new ServicesModule_PromoServiceFactory(module, apiClientProvider, cafeProvider, picassoUtilsProvider, eventBusProvider);
  }

  /**
   * Static form for callers that already hold all four dependencies, with the same null check.
   */
  public static PromoService proxyPromoService(ServicesModule instance,
      CafeToolkitPromoFeedClient promoFeedApiClient, Cafe cafe, PicassoUtils picassoUtils,
      EventBus eventBus) {
    return Preconditions.checkNotNull(instance.promoService(promoFeedApiClient, cafe, picassoUtils, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
