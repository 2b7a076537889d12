/*
 * Supplies the networking objects for the dependency graph: one Jackson mapper that tolerates
 * unknown JSON fields, a converter built from that mapper, an OkHttp client with 40-second
 * timeouts, and one Retrofit that joins them with the base URL given to the constructor. The three
 * API interfaces are all created from that single Retrofit, so they talk to the same host through
 * one shared client. Every provider here is singleton-scoped, giving one instance per component.
 */
package ru.briretix.kakhovka.config;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import ru.briretix.kakhovka.service.card5.Card5ApiClient;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureApiClient;
import ru.briretix.kakhovka.service.promo.CafeToolkitPromoFeedClient;

@Module
public class ApiClientModule {

    /**
     * Used for both the read and the connect timeout, so a request that stalls for more than 40
     * seconds in either phase fails.
     */
    private static final int HTTP_TIMEOUT_SECONDS = 40;

    /**
     * Retrofit.Builder.baseUrl rejects a malformed URL, so a bad value only fails when the graph
     * first builds Retrofit, not when this module is constructed.
     */
    private String radiotoolkitBaseUrl;

    public ApiClientModule(String radiotoolkitBaseUrl) {
        this.radiotoolkitBaseUrl = radiotoolkitBaseUrl;
    }

    @Provides @Singleton
    public ObjectMapper objectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // Without this setting, a response with a field the model classes lack would fail to
        // deserialize instead of skipping that field.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return objectMapper;
    }

    @Provides @Singleton
    public JacksonConverterFactory jacksonConverterFactory(ObjectMapper objectMapper) {
        return JacksonConverterFactory.create(objectMapper);
    }


    @Provides
    @Singleton
    public OkHttpClient okHttpClient() {
        // Default platform certificate and hostname validation is used.
        return new OkHttpClient.Builder()
                .readTimeout(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public NomenclatureApiClient nomenclatureApiClient(Retrofit retrofit) {
        // Retrofit builds an implementation from the interface's annotations on each create call,
        // and the singleton scope keeps this to one per graph.
        return retrofit.create(NomenclatureApiClient.class);
    }

    @Provides
    @Singleton
    public CafeToolkitPromoFeedClient cafeToolkitPromoFeedClient(Retrofit retrofit) {
        return retrofit.create(CafeToolkitPromoFeedClient.class);
    }

    @Provides
    @Singleton
    public Card5ApiClient card5ApiClient(Retrofit retrofit) {
        return retrofit.create(Card5ApiClient.class);

    }

    @Provides @Singleton
    public Retrofit retrofit(JacksonConverterFactory jacksonConverterFactory,
                             OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(radiotoolkitBaseUrl)
                .addConverterFactory(jacksonConverterFactory)
                .client(okHttpClient)
                .build();
    }
}
