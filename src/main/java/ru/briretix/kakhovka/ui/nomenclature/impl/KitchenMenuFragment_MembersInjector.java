/*
 * Injects a kitchen menu fragment with the five services its parent fragment declares: the event
 * bus, the nomenclature, comments and favorites services, and the first-start detector. create and
 * the constructor only store the providers; each injectMembers call pulls one value from every
 * provider and writes it through the parent's static inject helpers, so the fields live on the
 * parent type and this class adds none of its own.
 */
package ru.briretix.kakhovka.ui.nomenclature.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureService;
import ru.briretix.kakhovka.ui.nomenclature.NomenclatureFragment_MembersInjector;
import ru.briretix.kakhovka.utils.firststart.FirstStartDetector;

public final class KitchenMenuFragment_MembersInjector implements MembersInjector<KitchenMenuFragment> {
  /**
   * One provider per injected parent field; none is checked for null here, so a null provider
   * fails only when injectMembers calls it.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<NomenclatureService> nomenclatureServiceProvider;

  private final Provider<CommentsService> commentsServiceProvider;

  private final Provider<FavoritesProductsService> favoritesProductsServiceProvider;

  private final Provider<FirstStartDetector> firstStartDetectorProvider;

  public KitchenMenuFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<NomenclatureService> nomenclatureServiceProvider,
      Provider<CommentsService> commentsServiceProvider,
      Provider<FavoritesProductsService> favoritesProductsServiceProvider,
      Provider<FirstStartDetector> firstStartDetectorProvider) {
    this.eventBusProvider = eventBusProvider;
    this.nomenclatureServiceProvider = nomenclatureServiceProvider;
    this.commentsServiceProvider = commentsServiceProvider;
    this.favoritesProductsServiceProvider = favoritesProductsServiceProvider;
    this.firstStartDetectorProvider = firstStartDetectorProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<KitchenMenuFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<NomenclatureService> nomenclatureServiceProvider,
      Provider<CommentsService> commentsServiceProvider,
      Provider<FavoritesProductsService> favoritesProductsServiceProvider,
      Provider<FirstStartDetector> firstStartDetectorProvider) {
    return new KitchenMenuFragment_MembersInjector(eventBusProvider, nomenclatureServiceProvider, commentsServiceProvider, favoritesProductsServiceProvider, firstStartDetectorProvider);
  }

  /**
   * The five assignments are independent of each other; a provider that throws leaves every later
   * field unset.
   */
  @Override
  public void injectMembers(KitchenMenuFragment instance) {
    NomenclatureFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    NomenclatureFragment_MembersInjector.injectNomenclatureService(instance, nomenclatureServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectCommentsService(instance, commentsServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectFavoritesProductsService(instance, favoritesProductsServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectFirstStartDetector(instance, firstStartDetectorProvider.get());
  }
}
