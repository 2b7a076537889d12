/*
 * Exposes ApiClientModule.nomenclatureApiClient as a Factory. get obtains a Retrofit from the
 * provider and passes it to the module, which creates the interface implementation, create
 * constructs the factory, and the static proxy does the same work with a Retrofit it is given. A
 * null from the module raises an exception.
 */
package ru.briretix.kakhovka.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.briretix.kakhovka.service.nomenclature.NomenclatureApiClient;

public final class ApiClientModule_NomenclatureApiClientFactory implements Factory<NomenclatureApiClient> {
  private final ApiClientModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiClientModule_NomenclatureApiClientFactory(ApiClientModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NomenclatureApiClient get() {
    // The provider is consulted on each call, so this factory holds no instance of its own between
    // calls.
    return Preconditions.checkNotNull(
        module.nomenclatureApiClient(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientModule_NomenclatureApiClientFactory create(ApiClientModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiClientModule_NomenclatureApiClientFactory(module, retrofitProvider);
  }

  /**
   * Same null check as get, but with the Retrofit supplied directly instead of through the
   * provider.
   */
  public static NomenclatureApiClient proxyNomenclatureApiClient(ApiClientModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.nomenclatureApiClient(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
