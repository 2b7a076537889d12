/*
 * Fills MainActivity's two @Inject fields from providers. injectMembers asks each provider for an
 * instance on every call and assigns the package-visible fields directly, which is why this class
 * shares the activity's package. The static inject methods each set a single field.
 */
package ru.briretix.kakhovka.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.briretix.kakhovka.service.nomenclature.NomenclatureService;
import ru.briretix.kakhovka.service.promo.PromoService;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PromoService> promoServiceProvider;

  private final Provider<NomenclatureService> nomenclatureServiceProvider;

  public MainActivity_MembersInjector(
      Provider<PromoService> promoServiceProvider,
      Provider<NomenclatureService> nomenclatureServiceProvider) {
    this.promoServiceProvider = promoServiceProvider;
    this.nomenclatureServiceProvider = nomenclatureServiceProvider;
  }

  /**
   * Static factory with the same result as calling the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PromoService> promoServiceProvider,
      Provider<NomenclatureService> nomenclatureServiceProvider) {
    return new MainActivity_MembersInjector(promoServiceProvider, nomenclatureServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPromoService(instance, promoServiceProvider.get());
    injectNomenclatureService(instance, nomenclatureServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null service is stored as given.
   */
  public static void injectPromoService(MainActivity instance, PromoService promoService) {
    instance.promoService = promoService;
  }

  public static void injectNomenclatureService(
      MainActivity instance, NomenclatureService nomenclatureService) {
    instance.nomenclatureService = nomenclatureService;
  }
}
