/*
 * Fills the five injected fields of a NomenclatureFragment from Dagger providers. The constructor,
 * or the static create, stores the providers. injectMembers then calls get on each provider and
 * writes each result straight into the fragment's package-visible fields, in this order: event
 * bus, nomenclature service, comments service, favorites service, first-start detector. The static
 * inject methods each set one field and can be used on their own.
 */
package ru.briretix.kakhovka.ui.nomenclature;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.event.nomenclature.NomenclatureLoadSuccessEvent;
import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureService;
import ru.briretix.kakhovka.utils.firststart.FirstStartDetector;

public final class NomenclatureFragment_MembersInjector<K extends NomenclatureLoadSuccessEvent> implements MembersInjector<NomenclatureFragment<K>> {
  /**
   * Every injectMembers call asks each provider again, so whether instances are shared between
   * fragments depends on the provider's scope.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<NomenclatureService> nomenclatureServiceProvider;

  private final Provider<CommentsService> commentsServiceProvider;

  private final Provider<FavoritesProductsService> favoritesProductsServiceProvider;

  private final Provider<FirstStartDetector> firstStartDetectorProvider;

  public NomenclatureFragment_MembersInjector(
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
   * Gives the same result as the constructor. K is only carried through, since injection does not
   * depend on the event type.
   */
  public static <K extends NomenclatureLoadSuccessEvent> MembersInjector<NomenclatureFragment<K>> create(
      Provider<EventBus> eventBusProvider,
      Provider<NomenclatureService> nomenclatureServiceProvider,
      Provider<CommentsService> commentsServiceProvider,
      Provider<FavoritesProductsService> favoritesProductsServiceProvider,
      Provider<FirstStartDetector> firstStartDetectorProvider) {
    return new NomenclatureFragment_MembersInjector<K>(
        eventBusProvider,
        nomenclatureServiceProvider,
        commentsServiceProvider,
        favoritesProductsServiceProvider,
        firstStartDetectorProvider);
  }

  /**
   * Must run before the fragment's onStart, because onStart uses eventBus and
   * favoritesProductsService directly.
   */
  @Override
  public void injectMembers(NomenclatureFragment<K> instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectNomenclatureService(instance, nomenclatureServiceProvider.get());
    injectCommentsService(instance, commentsServiceProvider.get());
    injectFavoritesProductsService(instance, favoritesProductsServiceProvider.get());
    injectFirstStartDetector(instance, firstStartDetectorProvider.get());
  }

  /**
   * A plain field assignment with no null check, so passing null leaves the field null.
   */
  public static <K extends NomenclatureLoadSuccessEvent> void injectEventBus(
      NomenclatureFragment<K> instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static <K extends NomenclatureLoadSuccessEvent> void injectNomenclatureService(
      NomenclatureFragment<K> instance, NomenclatureService nomenclatureService) {
    instance.nomenclatureService = nomenclatureService;
  }

  public static <K extends NomenclatureLoadSuccessEvent> void injectCommentsService(
      NomenclatureFragment<K> instance, CommentsService commentsService) {
    instance.commentsService = commentsService;
  }

  public static <K extends NomenclatureLoadSuccessEvent> void injectFavoritesProductsService(
      NomenclatureFragment<K> instance, FavoritesProductsService favoritesProductsService) {
    instance.favoritesProductsService = favoritesProductsService;
  }

  public static <K extends NomenclatureLoadSuccessEvent> void injectFirstStartDetector(
      NomenclatureFragment<K> instance, FirstStartDetector firstStartDetector) {
    instance.firstStartDetector = firstStartDetector;
  }
}
