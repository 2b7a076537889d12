/*
 * Fills the three injected service fields of FavoriteListActivity from providers. The static
 * factory and the constructor only store the providers. Each injectMembers call asks every
 * provider once, in a fixed order, and writes the value through the matching static setter. Those
 * setters assign the activity's fields directly, so the fields must not be private.
 */
package ru.briretix.kakhovka.ui.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;

public final class FavoriteListActivity_MembersInjector implements MembersInjector<FavoriteListActivity> {
  private final Provider<FavoritesProductsService> favoritesProductsServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommentsService> commentsServiceProvider;

  public FavoriteListActivity_MembersInjector(
      Provider<FavoritesProductsService> favoritesProductsServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CommentsService> commentsServiceProvider) {
    this.favoritesProductsServiceProvider = favoritesProductsServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.commentsServiceProvider = commentsServiceProvider;
  }

  /**
   * Returns a new injector bound to the given providers; no provider is queried until
   * injectMembers runs.
   */
  public static MembersInjector<FavoriteListActivity> create(
      Provider<FavoritesProductsService> favoritesProductsServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CommentsService> commentsServiceProvider) {
    return new FavoriteListActivity_MembersInjector(
        favoritesProductsServiceProvider, eventBusProvider, commentsServiceProvider);
  }

  /**
   * Nothing is cached between calls: each call hands the activity whatever the providers return at
   * that moment.
   */
  @Override
  public void injectMembers(FavoriteListActivity instance) {
    injectFavoritesProductsService(instance, favoritesProductsServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectCommentsService(instance, commentsServiceProvider.get());
  }

  public static void injectFavoritesProductsService(
      FavoriteListActivity instance, FavoritesProductsService favoritesProductsService) {
    instance.favoritesProductsService = favoritesProductsService;
  }

  public static void injectEventBus(FavoriteListActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCommentsService(
      FavoriteListActivity instance, CommentsService commentsService) {
    instance.commentsService = commentsService;
  }
}
