/*
 * Builds and holds the app's object graph. The Builder collects five modules, build() fills in
 * defaults and creates the component, and initialize() links one caching provider per binding, so
 * each dependency is built lazily and only once, on first use. Module factories receive the
 * providers of their own dependencies, so asking for a service pulls in its whole chain.
 * Activities, fragments and the comment dialog are filled through the inject overloads, which read
 * the shared providers and pass the instances to per-class member injectors. Four getters hand out
 * repositories and the loyalty card service directly.
 */
package ru.briretix.kakhovka.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.service.card5.Card5ApiClient;
import ru.briretix.kakhovka.service.card5.LoyaltyCardService;
import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepository;
import ru.briretix.kakhovka.service.card5.repo.GuestRepository;
import ru.briretix.kakhovka.service.comments.CommentsRepository;
import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.service.favorites.FavoritesRepository;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureApiClient;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureService;
import ru.briretix.kakhovka.service.promo.CafeToolkitPromoFeedClient;
import ru.briretix.kakhovka.service.promo.PromoService;
import ru.briretix.kakhovka.ui.MainActivity;
import ru.briretix.kakhovka.ui.MainActivity_MembersInjector;
import ru.briretix.kakhovka.ui.card.LoyaltyCardFragment;
import ru.briretix.kakhovka.ui.card.LoyaltyCardFragment_MembersInjector;
import ru.briretix.kakhovka.ui.card.LoyaltyRegistrationActivity;
import ru.briretix.kakhovka.ui.card.LoyaltyRegistrationActivity_MembersInjector;
import ru.briretix.kakhovka.ui.favorites.FavoriteListActivity;
import ru.briretix.kakhovka.ui.favorites.FavoriteListActivity_MembersInjector;
import ru.briretix.kakhovka.ui.nomenclature.NomenclatureFragment_MembersInjector;
import ru.briretix.kakhovka.ui.nomenclature.comment.CommentDialog;
import ru.briretix.kakhovka.ui.nomenclature.comment.CommentDialog_MembersInjector;
import ru.briretix.kakhovka.ui.nomenclature.impl.BarMenuFragment;
import ru.briretix.kakhovka.ui.nomenclature.impl.KitchenMenuFragment;
import ru.briretix.kakhovka.ui.promo.PromoActivity;
import ru.briretix.kakhovka.ui.promo.PromoActivity_MembersInjector;
import ru.briretix.kakhovka.utils.PicassoUtils;
import ru.briretix.kakhovka.utils.firststart.FirstStartDetector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned exactly once in initialize and wraps its factory in
   * DoubleCheck, so repeated get() calls return one instance per component; two components built
   * separately would not share instances.
   */
  private Provider<ObjectMapper> objectMapperProvider;

  private Provider<JacksonConverterFactory> jacksonConverterFactoryProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CafeToolkitPromoFeedClient> cafeToolkitPromoFeedClientProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Cafe> cafeProvider;

  private Provider<PicassoUtils> picassoUtilsProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<PromoService> promoServiceProvider;

  private Provider<NomenclatureApiClient> nomenclatureApiClientProvider;

  private Provider<Realm> realmProvider;

  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private Provider<FavoritesProductsService> favoritesServiceProvider;

  private Provider<CommentsRepository> commentsRepositoryProvider;

  private Provider<CommentsService> commentsServiceProvider;

  private Provider<NomenclatureService> nomenclatureServiceProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<FirstStartDetector> firstStartDetectorProvider;

  private Provider<Card5ApiClient> card5ApiClientProvider;

  private Provider<AccessCredentialsRepository> accessCredentialsRepositoryProvider;

  private Provider<GuestRepository> guestRepositoryProvider;

  private Provider<LoyaltyCardService> loyaltyCardServiceProvider;

  private Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  /**
   * Private so that only Builder.build can call it, which makes every module reference read by
   * initialize non-null.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together; nothing is constructed here. The order of assignments matters
   * because each create call captures the current value of the provider fields it is given. Moving
   * the retrofit line above okHttpClientProvider, for example, would hand the factory null, and
   * the failure would show up only when a Retrofit is first requested.
   */
  private void initialize(final Builder builder) {
    this.objectMapperProvider =
        DoubleCheck.provider(
            ApiClientModule_ObjectMapperFactory.create(builder.apiClientModule));
    // The converter factory receives the cached ObjectMapper provider; nothing else in this
    // component depends on objectMapperProvider.
    this.jacksonConverterFactoryProvider =
        DoubleCheck.provider(
            ApiClientModule_JacksonConverterFactoryFactory.create(
                builder.apiClientModule, objectMapperProvider));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            ApiClientModule_OkHttpClientFactory.create(builder.apiClientModule));
    // One Retrofit, built from the shared Jackson converter and OkHttpClient, is handed to the
    // promo feed, nomenclature and Card5 API client factories below.
    this.retrofitProvider =
        DoubleCheck.provider(
            ApiClientModule_RetrofitFactory.create(
                builder.apiClientModule, jacksonConverterFactoryProvider, okHttpClientProvider));
    this.cafeToolkitPromoFeedClientProvider =
        DoubleCheck.provider(
            ApiClientModule_CafeToolkitPromoFeedClientFactory.create(
                builder.apiClientModule, retrofitProvider));
    // Cafe, PicassoUtils and Realm are all built from this one cached Context provider.
    this.provideContextProvider =
        DoubleCheck.provider(GeneralModule_ProvideContextFactory.create(builder.generalModule));
    // This cached Cafe provider is passed to the promo, nomenclature and loyalty card service
    // factories, so all three draw from the same Cafe binding.
    this.cafeProvider =
        DoubleCheck.provider(
            GeneralModule_CafeFactory.create(builder.generalModule, provideContextProvider));
    this.picassoUtilsProvider =
        DoubleCheck.provider(
            GeneralModule_PicassoUtilsFactory.create(builder.generalModule, provideContextProvider));
    // The same bus instance is passed to services and UI so posted events reach their
    // subscribers.
    this.eventBusProvider =
        DoubleCheck.provider(EventBusModule_EventBusFactory.create(builder.eventBusModule));
    // PromoActivity and MainActivity both receive this one PromoService instance.
    this.promoServiceProvider =
        DoubleCheck.provider(
            ServicesModule_PromoServiceFactory.create(
                builder.servicesModule,
                cafeToolkitPromoFeedClientProvider,
                cafeProvider,
                picassoUtilsProvider,
                eventBusProvider));
    this.nomenclatureApiClientProvider =
        DoubleCheck.provider(
            ApiClientModule_NomenclatureApiClientFactory.create(
                builder.apiClientModule, retrofitProvider));
    // One Realm serves all four repositories below; the first get() on any of them opens it
    // through DatasourceModule.realm.
    this.realmProvider =
        DoubleCheck.provider(
            DatasourceModule_RealmFactory.create(builder.datasourceModule, provideContextProvider));
    this.favoritesRepositoryProvider =
        DoubleCheck.provider(
            DatasourceModule_FavoritesRepositoryFactory.create(
                builder.datasourceModule, realmProvider));
    // The favorites and comments services each pair their repository with the shared event bus.
    this.favoritesServiceProvider =
        DoubleCheck.provider(
            ServicesModule_FavoritesServiceFactory.create(
                builder.servicesModule, favoritesRepositoryProvider, eventBusProvider));
    this.commentsRepositoryProvider =
        DoubleCheck.provider(
            DatasourceModule_CommentsRepositoryFactory.create(
                builder.datasourceModule, realmProvider));
    this.commentsServiceProvider =
        DoubleCheck.provider(
            ServicesModule_CommentsServiceFactory.create(
                builder.servicesModule, commentsRepositoryProvider, eventBusProvider));
    // The NomenclatureService pulls in the favorites and comments services, so those singletons
    // are built first if not yet created.
    this.nomenclatureServiceProvider =
        DoubleCheck.provider(
            ServicesModule_NomenclatureServiceFactory.create(
                builder.servicesModule,
                eventBusProvider,
                nomenclatureApiClientProvider,
                favoritesServiceProvider,
                commentsServiceProvider,
                cafeProvider));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(GeneralModule_SharedPreferencesFactory.create(builder.generalModule));
    // FirstStartDetector is requested only by the kitchen and bar menu fragment injections.
    this.firstStartDetectorProvider =
        DoubleCheck.provider(
            GeneralModule_FirstStartDetectorFactory.create(
                builder.generalModule, sharedPreferencesProvider));
    this.card5ApiClientProvider =
        DoubleCheck.provider(
            ApiClientModule_Card5ApiClientFactory.create(builder.apiClientModule, retrofitProvider));
    // Both card5 repositories are backed by the same Realm as favorites and comments.
    this.accessCredentialsRepositoryProvider =
        DoubleCheck.provider(
            DatasourceModule_AccessCredentialsRepositoryFactory.create(
                builder.datasourceModule, realmProvider));
    this.guestRepositoryProvider =
        DoubleCheck.provider(
            DatasourceModule_GuestRepositoryFactory.create(builder.datasourceModule, realmProvider));
    // The LoyaltyCardService exposed by getLoyaltyCardService.
    this.loyaltyCardServiceProvider =
        DoubleCheck.provider(
            ServicesModule_LoyaltyCardServiceFactory.create(
                builder.servicesModule,
                card5ApiClientProvider,
                cafeProvider,
                accessCredentialsRepositoryProvider,
                guestRepositoryProvider));
    // LoyaltyCardFragment and LoyaltyRegistrationActivity get the same executor instance.
    this.scheduledExecutorServiceProvider =
        DoubleCheck.provider(
            GeneralModule_ScheduledExecutorServiceFactory.create(builder.generalModule));
  }

  /**
   * Each inject overload delegates to a private helper that fetches the singletons and sets the
   * target's fields; the helper's return value is ignored here.
   */
  @Override
  public void inject(PromoActivity promoActivity) {
    injectPromoActivity(promoActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(KitchenMenuFragment kitchenMenuFragment) {
    injectKitchenMenuFragment(kitchenMenuFragment);
  }

  @Override
  public void inject(BarMenuFragment barMenuFragment) {
    injectBarMenuFragment(barMenuFragment);
  }

  /**
   * The first call creates the Realm if no other binding has yet, then the repository. Later calls
   * return that same object, which is also what any get() on commentsRepositoryProvider yields,
   * including through the comments service factory.
   */
  @Override
  public CommentsRepository getCommentsRepository() {
    return commentsRepositoryProvider.get();
  }

  @Override
  public FavoritesRepository getFavoritesRepository() {
    return favoritesRepositoryProvider.get();
  }

  @Override
  public LoyaltyCardService getLoyaltyCardService() {
    return loyaltyCardServiceProvider.get();
  }

  @Override
  public AccessCredentialsRepository getAccessCredentialsRepository() {
    // Returns the cached instance that is also passed, through its provider, to the loyalty card
    // service factory.
    return accessCredentialsRepositoryProvider.get();
  }

  @Override
  public void inject(CommentDialog commentDialog) {
    injectCommentDialog(commentDialog);
  }

  @Override
  public void inject(FavoriteListActivity favoriteListActivity) {
    injectFavoriteListActivity(favoriteListActivity);
  }

  @Override
  public void inject(LoyaltyCardFragment loyaltyCardFragment) {
    injectLoyaltyCardFragment(loyaltyCardFragment);
  }

  @Override
  public void inject(LoyaltyRegistrationActivity loyaltyRegistrationActivity) {
    injectLoyaltyRegistrationActivity(loyaltyRegistrationActivity);
  }

  /**
   * Sets three fields on an existing activity and returns the same instance it received.
   */
  private PromoActivity injectPromoActivity(PromoActivity instance) {
    PromoActivity_MembersInjector.injectPromoService(instance, promoServiceProvider.get());
    PromoActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    PromoActivity_MembersInjector.injectPicassoUtils(instance, picassoUtilsProvider.get());
    return instance;
  }

  /**
   * MainActivity receives the same PromoService as PromoActivity and the NomenclatureService
   * shared with the menu fragments.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPromoService(instance, promoServiceProvider.get());
    MainActivity_MembersInjector.injectNomenclatureService(
        instance, nomenclatureServiceProvider.get());
    return instance;
  }

  /**
   * KitchenMenuFragment and BarMenuFragment are filled by the same five
   * NomenclatureFragment_MembersInjector calls with the same singleton services, so a dependency
   * added for one menu fragment must also be added to the other here.
   */
  private KitchenMenuFragment injectKitchenMenuFragment(KitchenMenuFragment instance) {
    NomenclatureFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    NomenclatureFragment_MembersInjector.injectNomenclatureService(
        instance, nomenclatureServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectCommentsService(
        instance, commentsServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectFavoritesProductsService(
        instance, favoritesServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectFirstStartDetector(
        instance, firstStartDetectorProvider.get());
    return instance;
  }

  private BarMenuFragment injectBarMenuFragment(BarMenuFragment instance) {
    NomenclatureFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    NomenclatureFragment_MembersInjector.injectNomenclatureService(
        instance, nomenclatureServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectCommentsService(
        instance, commentsServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectFavoritesProductsService(
        instance, favoritesServiceProvider.get());
    NomenclatureFragment_MembersInjector.injectFirstStartDetector(
        instance, firstStartDetectorProvider.get());
    return instance;
  }

  /**
   * The dialog gets only the comments service, the same instance the menu fragments and the
   * favorites list use.
   */
  private CommentDialog injectCommentDialog(CommentDialog instance) {
    CommentDialog_MembersInjector.injectCommentsService(instance, commentsServiceProvider.get());
    return instance;
  }

  /**
   * FavoriteListActivity shares the favorites and comments services and the event bus with the
   * menu fragments, so changes made in either screen go through the same service objects.
   */
  private FavoriteListActivity injectFavoriteListActivity(FavoriteListActivity instance) {
    FavoriteListActivity_MembersInjector.injectFavoritesProductsService(
        instance, favoritesServiceProvider.get());
    FavoriteListActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    FavoriteListActivity_MembersInjector.injectCommentsService(
        instance, commentsServiceProvider.get());
    return instance;
  }

  /**
   * Both loyalty screens receive the same LoyaltyCardService and ScheduledExecutorService
   * instances.
   */
  private LoyaltyCardFragment injectLoyaltyCardFragment(LoyaltyCardFragment instance) {
    LoyaltyCardFragment_MembersInjector.injectLoyaltyCardService(
        instance, loyaltyCardServiceProvider.get());
    LoyaltyCardFragment_MembersInjector.injectScheduledExecutorService(
        instance, scheduledExecutorServiceProvider.get());
    return instance;
  }

  private LoyaltyRegistrationActivity injectLoyaltyRegistrationActivity(
      LoyaltyRegistrationActivity instance) {
    LoyaltyRegistrationActivity_MembersInjector.injectLoyaltyCardService(
        instance, loyaltyCardServiceProvider.get());
    LoyaltyRegistrationActivity_MembersInjector.injectScheduledExecutorService(
        instance, scheduledExecutorServiceProvider.get());
    return instance;
  }

  /**
   * Collects modules before build(); each setter may be called again, and the last value wins.
   */
  public static final class Builder {
    private ApiClientModule apiClientModule;

    private GeneralModule generalModule;

    private EventBusModule eventBusModule;

    private ServicesModule servicesModule;

    private DatasourceModule datasourceModule;

    private Builder() {}

    /**
     * apiClientModule and generalModule have no default and must be supplied; the other three are
     * created with their no-argument constructors when missing. For example,
     * builder().generalModule(g).build() throws IllegalStateException with the message
     * "ru.briretix.kakhovka.config.ApiClientModule must be set". build() writes the defaults back
     * into the builder, so calling it twice gives two components that share module objects but
     * hold separate singletons.
     */
    public AppComponent build() {
      if (apiClientModule == null) {
        throw new IllegalStateException(ApiClientModule.class.getCanonicalName() + " must be set");
      }
      if (generalModule == null) {
        throw new IllegalStateException(GeneralModule.class.getCanonicalName() + " must be set");
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (datasourceModule == null) {
        this.datasourceModule = new DatasourceModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than at build time; all five setters
     * apply the same check.
     */
    public Builder generalModule(GeneralModule generalModule) {
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }

    public Builder apiClientModule(ApiClientModule apiClientModule) {
      this.apiClientModule = Preconditions.checkNotNull(apiClientModule);
      return this;
    }

    public Builder eventBusModule(EventBusModule eventBusModule) {
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder datasourceModule(DatasourceModule datasourceModule) {
      this.datasourceModule = Preconditions.checkNotNull(datasourceModule);
      return this;
    }
  }
}
