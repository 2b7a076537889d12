/*
 * Exposes the library's process-wide default EventBus as a singleton binding.
 */
package ru.briretix.kakhovka.config;

import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class EventBusModule {

    @Provides
    @Singleton
    public EventBus eventBus() {
        return EventBus.getDefault();
    }
}
