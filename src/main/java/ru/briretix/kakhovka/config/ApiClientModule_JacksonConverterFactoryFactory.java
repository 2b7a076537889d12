/*
 * Turns ApiClientModule.jacksonConverterFactory into a Factory. get fetches an ObjectMapper from
 * its provider and passes it to the module, which wraps it in a Retrofit converter, create builds
 * the factory, and the static proxy takes the mapper directly. Each path rejects a null result
 * with an exception.
 */
package ru.briretix.kakhovka.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ApiClientModule_JacksonConverterFactoryFactory implements Factory<JacksonConverterFactory> {
  private final ApiClientModule module;

  private final Provider<ObjectMapper> objectMapperProvider;

  public ApiClientModule_JacksonConverterFactoryFactory(ApiClientModule module,
      Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public JacksonConverterFactory get() {
    // The converter uses whatever mapper the provider yields; in this graph that is the module's
    // mapper that ignores unknown properties, so that setting carries through to every response
    // Retrofit parses.
    return Preconditions.checkNotNull(
        module.jacksonConverterFactory(objectMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientModule_JacksonConverterFactoryFactory create(ApiClientModule module,
      Provider<ObjectMapper> objectMapperProvider) {
    return new ApiClientModule_JacksonConverterFactoryFactory(module, objectMapperProvider);
  }

  /**
   * Lets a caller pair the module with any ObjectMapper, bypassing the provider.
   */
  public static JacksonConverterFactory proxyJacksonConverterFactory(ApiClientModule instance, ObjectMapper objectMapper) {
    return Preconditions.checkNotNull(
        instance.jacksonConverterFactory(objectMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
