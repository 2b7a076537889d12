/*
 * Wraps ApiClientModule.cafeToolkitPromoFeedClient as a Factory. get asks the Retrofit provider
 * for an instance and passes it to the module method, create builds a factory from a module and a
 * provider, and the static proxy calls the same method with a Retrofit passed in directly. Both
 * paths throw rather than return null.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.briretix.kakhovka.service.promo.CafeToolkitPromoFeedClient;

public final class ApiClientModule_CafeToolkitPromoFeedClientFactory implements Factory<CafeToolkitPromoFeedClient> {
  private final ApiClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiClientModule_CafeToolkitPromoFeedClientFactory(ApiClientModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CafeToolkitPromoFeedClient get() {
    // Retrofit is requested from the provider on every call, so any caching lives in that provider
    // and not here.
    return Preconditions.checkNotNull(
        module.cafeToolkitPromoFeedClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientModule_CafeToolkitPromoFeedClientFactory create(ApiClientModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiClientModule_CafeToolkitPromoFeedClientFactory(module, retrofitProvider);
  }

  /**
   * Skips the provider entirely, so the caller decides which Retrofit the client is built from.
   */
  public static CafeToolkitPromoFeedClient proxyCafeToolkitPromoFeedClient(ApiClientModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.cafeToolkitPromoFeedClient(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
