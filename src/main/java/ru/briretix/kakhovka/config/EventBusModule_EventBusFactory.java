package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies the EventBus from EventBusModule.eventBus; every get() asks the module again,
 * so sharing one bus depends on the scope the component applies.
 */
public final class EventBusModule_EventBusFactory implements Factory<EventBus> {
  private final EventBusModule module;

  public EventBusModule_EventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // A null bus fails here with a NullPointerException, before any caller can register on it.
    return Preconditions.checkNotNull(module.eventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no bus is made until get() is called.
   */
  public static EventBusModule_EventBusFactory create(EventBusModule module) {
    return new EventBusModule_EventBusFactory(module);
  }

  /**
   * Static path for callers that hold the module; the same null check applies.
   */
  public static EventBus proxyEventBus(EventBusModule instance) {
    return Preconditions.checkNotNull(instance.eventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
