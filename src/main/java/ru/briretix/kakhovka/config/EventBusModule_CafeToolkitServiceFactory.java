package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies the EventBus from EventBusModule.cafeToolkitService; every get() asks the module again,
 * so sharing one bus depends on the scope the component applies.
 */
public final class EventBusModule_CafeToolkitServiceFactory implements Factory<EventBus> {
  private final EventBusModule module;

  public EventBusModule_CafeToolkitServiceFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(module.cafeToolkitService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventBusModule_CafeToolkitServiceFactory create(EventBusModule module) {
    return new EventBusModule_CafeToolkitServiceFactory(module);
  }

  /**
   * Static path for callers that hold the module; the same null check applies.
   */
  public static EventBus proxyCafeToolkitService(EventBusModule instance) {
    return Preconditions.checkNotNull(instance.cafeToolkitService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
