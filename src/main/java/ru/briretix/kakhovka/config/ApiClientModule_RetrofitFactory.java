/*
 * Makes ApiClientModule.retrofit available as a Factory. get draws a converter factory and an
 * OkHttp client from their two providers and passes both to the module, create wires up the
 * providers, and the static proxy accepts ready-made instances. Both paths refuse a null result.
 * Every API client factory takes its Retrofit from this binding.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class ApiClientModule_RetrofitFactory implements Factory<Retrofit> {
  private final ApiClientModule module;

  private final Provider<JacksonConverterFactory> jacksonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiClientModule_RetrofitFactory(ApiClientModule module,
      Provider<JacksonConverterFactory> jacksonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.jacksonConverterFactoryProvider = jacksonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The converter provider is asked before the client provider, so both are resolved, and any of
    // their own dependencies created, before the module builds Retrofit.
    return Preconditions.checkNotNull(
        module.retrofit(jacksonConverterFactoryProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientModule_RetrofitFactory create(ApiClientModule module,
      Provider<JacksonConverterFactory> jacksonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiClientModule_RetrofitFactory(module, jacksonConverterFactoryProvider, okHttpClientProvider);
  }

  /**
   * Takes the converter and client as arguments, so no provider is involved.
   */
  public static Retrofit proxyRetrofit(ApiClientModule instance, JacksonConverterFactory jacksonConverterFactory, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.retrofit(jacksonConverterFactory, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
