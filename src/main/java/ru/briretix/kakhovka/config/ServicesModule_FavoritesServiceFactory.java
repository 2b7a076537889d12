/*
 * Adapts ServicesModule.favoritesService to a Factory that resolves the favorites repository and
 * the event bus, then lets the module construct the service and subscribe it to that bus.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.service.favorites.FavoritesRepository;

public final class ServicesModule_FavoritesServiceFactory implements Factory<FavoritesProductsService> {
  private final ServicesModule module;

  /**
   * Looked up lazily in get(), so the repository need not exist when this factory is built.
   */
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public ServicesModule_FavoritesServiceFactory(ServicesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call registers a further new instance on the bus, because the registration lives in the
   * module method and this class keeps no instance; a null result throws NullPointerException.
   */
  @Override
  public FavoritesProductsService get() {
    return Preconditions.checkNotNull(module.favoritesService(favoritesRepositoryProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServicesModule_FavoritesServiceFactory create(ServicesModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<EventBus> eventBusProvider) {
    return new ServicesModule_FavoritesServiceFactory(module, favoritesRepositoryProvider, eventBusProvider);
  }

  /**
   * Static path; it also triggers the bus registration inside the module.
   */
  public static FavoritesProductsService proxyFavoritesService(ServicesModule instance,
      FavoritesRepository favoritesRepository, EventBus eventBus) {
    return Preconditions.checkNotNull(instance.favoritesService(favoritesRepository, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
