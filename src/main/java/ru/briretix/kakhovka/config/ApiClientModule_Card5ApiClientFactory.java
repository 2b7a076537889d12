/*
 * Adapts ApiClientModule.card5ApiClient to the Factory interface. get pulls a Retrofit from its
 * provider and hands it to the module method, create is the static constructor, and the proxy runs
 * the same method with an explicit Retrofit. A null result is turned into an exception on either
 * path.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.briretix.kakhovka.service.card5.Card5ApiClient;

public final class ApiClientModule_Card5ApiClientFactory implements Factory<Card5ApiClient> {
  private final ApiClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiClientModule_Card5ApiClientFactory(ApiClientModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Card5ApiClient get() {
    // Each get goes back to the provider for Retrofit, so the module method runs again every time
    // unless a caching wrapper sits around this factory.
    return Preconditions.checkNotNull(
        module.card5ApiClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientModule_Card5ApiClientFactory create(ApiClientModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiClientModule_Card5ApiClientFactory(module, retrofitProvider);
  }

  /**
   * Same null check as get, but the Retrofit comes from the caller.
   */
  public static Card5ApiClient proxyCard5ApiClient(ApiClientModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.card5ApiClient(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
