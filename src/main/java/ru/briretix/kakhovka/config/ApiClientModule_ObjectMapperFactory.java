/*
 * Puts ApiClientModule.objectMapper behind the Factory interface; get and the static proxy both
 * call it and throw on a null result, and neither takes any other dependency.
 */
package ru.briretix.kakhovka.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientModule_ObjectMapperFactory implements Factory<ObjectMapper> {
  private final ApiClientModule module;

  public ApiClientModule_ObjectMapperFactory(ApiClientModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    // The module builds a fresh mapper on each call, so one shared mapper depends on a caching
    // provider wrapped around this factory.
    return Preconditions.checkNotNull(
        module.objectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientModule_ObjectMapperFactory create(ApiClientModule module) {
    return new ApiClientModule_ObjectMapperFactory(module);
  }

  public static ObjectMapper proxyObjectMapper(ApiClientModule instance) {
    return Preconditions.checkNotNull(
        instance.objectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
