/*
 * Fills the PromoActivity fields marked for injection from three providers. create builds the
 * injector, and injectMembers asks each provider for a value and writes it with the matching
 * static method. The static methods assign the fields directly, which only works because those
 * fields are not private.
 */
package ru.briretix.kakhovka.ui.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.service.promo.PromoService;
import ru.briretix.kakhovka.utils.PicassoUtils;

public final class PromoActivity_MembersInjector implements MembersInjector<PromoActivity> {
  private final Provider<PromoService> promoServiceProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PicassoUtils> picassoUtilsProvider;
  /**
   * Keeps providers rather than values, so each injection gets whatever the provider returns at
   * that moment.
   */
  public PromoActivity_MembersInjector(
      Provider<PromoService> promoServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PicassoUtils> picassoUtilsProvider) {
    this.promoServiceProvider = promoServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.picassoUtilsProvider = picassoUtilsProvider;
  }
  public static MembersInjector<PromoActivity> create(
      Provider<PromoService> promoServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PicassoUtils> picassoUtilsProvider) {
    return new PromoActivity_MembersInjector(
        promoServiceProvider, eventBusProvider, picassoUtilsProvider);
  }
  /**
   * Calls get on every provider each time, in this fixed order, before assigning the field.
   */
  public void injectMembers(PromoActivity instance) {
    injectPromoService(instance, promoServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPicassoUtils(instance, picassoUtilsProvider.get());
  }
  /**
   * Static so a caller holding a single value can set one field without building an injector.
   */
  public static void injectPromoService(
      PromoActivity instance, PromoService promoService) {
    instance.promoService = promoService;
  }
  public static void injectEventBus(PromoActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
  public static void injectPicassoUtils(
      PromoActivity instance, PicassoUtils picassoUtils) {
    instance.picassoUtils = picassoUtils;
  }
}
