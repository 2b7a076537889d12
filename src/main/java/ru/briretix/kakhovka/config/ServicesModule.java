/*
 * Builds the app's domain services for dependency injection, each marked singleton, from API
 * clients, repositories, the parsed Cafe, an image helper and a shared EventBus. The nomenclature
 * service sits on top: it receives the favorites and comments services from this same module, plus
 * a thread pool the module owns. Favorites is the only service this module subscribes to the event
 * bus; the promo, nomenclature and comments services only get the bus as a constructor argument.
 */
package ru.briretix.kakhovka.config;

import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.service.card5.Card5ApiClient;
import ru.briretix.kakhovka.service.card5.LoyaltyCardService;
import ru.briretix.kakhovka.service.card5.LoyaltyCardServiceImpl;
import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepository;
import ru.briretix.kakhovka.service.card5.repo.GuestRepository;
import ru.briretix.kakhovka.service.comments.CommentsRepository;
import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.comments.CommentsServiceImpl;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsServiceImpl;
import ru.briretix.kakhovka.service.favorites.FavoritesRepository;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureApiClient;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureService;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureServiceImpl;
import ru.briretix.kakhovka.service.promo.CafeToolkitPromoFeedClient;
import ru.briretix.kakhovka.service.promo.PromoService;
import ru.briretix.kakhovka.service.promo.PromoServiceImpl;
import ru.briretix.kakhovka.utils.PicassoUtils;

@dagger.Module
public class ServicesModule {

    /**
     * Created eagerly with the module and passed to every NomenclatureServiceImpl it builds; a
     * cached pool starts threads on demand and reuses idle ones, so bursts of tasks run in
     * parallel without a fixed cap.
     */
    private ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    @Provides @Singleton
    public LoyaltyCardService loyaltyCardService(Card5ApiClient card5ApiClient,
                                                 Cafe cafe,
                                                 AccessCredentialsRepository accessCredentialsRepository,
                                                 GuestRepository guestRepository) {
        // The loyalty card service is the only one here built without the EventBus.
        return new LoyaltyCardServiceImpl(card5ApiClient, cafe, accessCredentialsRepository, guestRepository);
    }

    @Provides @Singleton
    public PromoService promoService(CafeToolkitPromoFeedClient promoFeedApiClient,
                                           Cafe cafe,
                                           PicassoUtils picassoUtils,
                                            EventBus eventBus) {
        return new PromoServiceImpl(promoFeedApiClient, cafe, picassoUtils, eventBus);
    }

    @Provides @Singleton
    public NomenclatureService nomenclatureService(EventBus eventBus,
                                                   NomenclatureApiClient nomenclatureApiClient,
                                                   FavoritesProductsService favoritesProductsService,
                                                   CommentsService commentsService,
                                                   Cafe cafe
                                                   ) {
        // The constructor takes the API client before the bus, the reverse of this method's
        // parameters, and receives the module-owned pool as its last argument.
        return new NomenclatureServiceImpl(nomenclatureApiClient, eventBus, favoritesProductsService, commentsService, cafe, cachedThreadPool);
    }

    @Provides @Singleton
    public FavoritesProductsService favoritesService(FavoritesRepository favoritesRepository,
                                                     EventBus eventBus) {
        FavoritesProductsService favoritesService =  new FavoritesProductsServiceImpl(favoritesRepository, eventBus);
        // Registration happens before the object is returned, so every injected instance is
        // already subscribed; greenrobot EventBus throws if the class declares no @Subscribe
        // method.
        eventBus.register(favoritesService);
        return favoritesService;
    }

    @Provides @Singleton
    public CommentsService commentsService(CommentsRepository commentsRepository,
                                                     EventBus eventBus) {
        // Unlike favorites, the comments service is handed the bus but not registered on it here.
        return new CommentsServiceImpl(commentsRepository, eventBus);
    }
}
