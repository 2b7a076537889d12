package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Has no dependencies; the component's scoping makes the one client that every Retrofit call
 * shares.
 */
public final class ApiClientModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Set once at construction; each get() asks this same module again.
   */
  private final ApiClientModule module;

  public ApiClientModule_OkHttpClientFactory(ApiClientModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null from okHttpClient() fails here with a NullPointerException carrying this message,
    // instead of reaching Retrofit.
    return Preconditions.checkNotNull(
        module.okHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientModule_OkHttpClientFactory create(ApiClientModule module) {
    return new ApiClientModule_OkHttpClientFactory(module);
  }
}
