/*
 * Adapts ServicesModule.nomenclatureService to a Factory over five providers: the event bus, the
 * nomenclature API client, the favorites service, the comments service and the Cafe. get()
 * resolves them, calls the module, and rejects a null result with NullPointerException; the module
 * adds its own thread pool when it builds NomenclatureServiceImpl.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureApiClient;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureService;

/**
 * Builds NomenclatureService through ServicesModule.nomenclatureService; it depends on the favorites
 * and comments services, so resolving them also runs their construction, including favorites bus
 * registration.
 */
public final class ServicesModule_NomenclatureServiceFactory implements Factory<NomenclatureService> {
  private final ServicesModule module;

  /**
   * Resolved first in get(), ahead of every other dependency.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<NomenclatureApiClient> nomenclatureApiClientProvider;

  private final Provider<FavoritesProductsService> favoritesServiceProvider;

  private final Provider<CommentsService> commentsServiceProvider;

  private final Provider<Cafe> cafeProvider;

  /**
   * Stores providers only; nothing, the favorites service included, is constructed until get()
   * runs.
   */
  public ServicesModule_NomenclatureServiceFactory(ServicesModule module,
      Provider<EventBus> eventBusProvider,
      Provider<NomenclatureApiClient> nomenclatureApiClientProvider,
      Provider<FavoritesProductsService> favoritesServiceProvider,
      Provider<CommentsService> commentsServiceProvider, Provider<Cafe> cafeProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.nomenclatureApiClientProvider = nomenclatureApiClientProvider;
    this.favoritesServiceProvider = favoritesServiceProvider;
    this.commentsServiceProvider = commentsServiceProvider;
    this.cafeProvider = cafeProvider;
  }

  /**
   * Providers resolve left to right in the module's parameter order: bus, client, favorites,
   * comments, cafe; if favorites or comments construction throws, the cafe is never resolved and
   * no service is built. Each call asks the module for a new NomenclatureServiceImpl, all sharing
   * the module's single cached pool.
   */
  @Override
  public NomenclatureService get() {
    return Preconditions.checkNotNull(module.nomenclatureService(eventBusProvider.get(), nomenclatureApiClientProvider.get(), favoritesServiceProvider.get(), commentsServiceProvider.get(), cafeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServicesModule_NomenclatureServiceFactory create(ServicesModule module,
      Provider<EventBus> eventBusProvider,
      Provider<NomenclatureApiClient> nomenclatureApiClientProvider,
      Provider<FavoritesProductsService> favoritesServiceProvider,
      Provider<CommentsService> commentsServiceProvider, Provider<Cafe> cafeProvider) {
    return new ServicesModule_NomenclatureServiceFactory(module, eventBusProvider, nomenclatureApiClientProvider, favoritesServiceProvider, commentsServiceProvider, cafeProvider);
  }

  /**
   * Static variant for callers holding all five dependencies; it still goes through the module, so
   * the module's thread pool is used and the result is null-checked.
   */
  public static NomenclatureService proxyNomenclatureService(ServicesModule instance,
      EventBus eventBus, NomenclatureApiClient nomenclatureApiClient,
      FavoritesProductsService favoritesProductsService, CommentsService commentsService,
      Cafe cafe) {
    return Preconditions.checkNotNull(instance.nomenclatureService(eventBus, nomenclatureApiClient, favoritesProductsService, commentsService, cafe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
