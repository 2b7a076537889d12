/*
 * Adapts ServicesModule.commentsService to a Factory: get() resolves the repository and the event
 * bus from their providers, calls the module, and rejects a null result with NullPointerException.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.service.comments.CommentsRepository;
import ru.briretix.kakhovka.service.comments.CommentsService;

public final class ServicesModule_CommentsServiceFactory implements Factory<CommentsService> {
  private final ServicesModule module;

  /**
   * Providers are stored rather than values, so the repository and bus are looked up only when
   * get() runs.
   */
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public ServicesModule_CommentsServiceFactory(ServicesModule module,
      Provider<CommentsRepository> commentsRepositoryProvider, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Arguments resolve left to right, repository before bus, and each call yields a new
   * CommentsServiceImpl since this class caches nothing.
   */
  @Override
  public CommentsService get() {
    return Preconditions.checkNotNull(module.commentsService(commentsRepositoryProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServicesModule_CommentsServiceFactory create(ServicesModule module,
      Provider<CommentsRepository> commentsRepositoryProvider, Provider<EventBus> eventBusProvider) {
    return new ServicesModule_CommentsServiceFactory(module, commentsRepositoryProvider, eventBusProvider);
  }

  /**
   * Same null-checked call for callers that already hold both dependencies.
   */
  public static CommentsService proxyCommentsService(ServicesModule instance,
      CommentsRepository commentsRepository, EventBus eventBus) {
    return Preconditions.checkNotNull(instance.commentsService(commentsRepository, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
