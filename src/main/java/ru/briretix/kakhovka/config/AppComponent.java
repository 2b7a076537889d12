/*
 * Declares the single app-wide graph, which combines five modules under singleton scope so that
 * each @Singleton binding yields one instance per component. Each inject method fills the @Inject
 * members of the screen or dialog type it names, and the getters return services directly for code
 * that obtains the graph through KhvkApplication.getAppComponent instead of being injected.
 */
package ru.briretix.kakhovka.config;

import dagger.Component;

import javax.inject.Singleton;

import ru.briretix.kakhovka.service.card5.LoyaltyCardService;
import ru.briretix.kakhovka.service.card5.repo.AccessCredentialsRepository;
import ru.briretix.kakhovka.service.comments.CommentsRepository;
import ru.briretix.kakhovka.service.favorites.FavoritesRepository;
import ru.briretix.kakhovka.ui.MainActivity;
import ru.briretix.kakhovka.ui.card.LoyaltyCardFragment;
import ru.briretix.kakhovka.ui.card.LoyaltyRegistrationActivity;
import ru.briretix.kakhovka.ui.favorites.FavoriteListActivity;
import ru.briretix.kakhovka.ui.nomenclature.comment.CommentDialog;
import ru.briretix.kakhovka.ui.nomenclature.impl.BarMenuFragment;
import ru.briretix.kakhovka.ui.nomenclature.impl.KitchenMenuFragment;
import ru.briretix.kakhovka.ui.promo.PromoActivity;

@Singleton
@Component(modules = {GeneralModule.class, ApiClientModule.class, EventBusModule.class, ServicesModule.class, DatasourceModule.class})
public interface AppComponent {

    // Injection follows the declared parameter type, so a subclass passed here gets only the
    // members declared on the class in the signature and its supertypes.
    void inject(MainActivity mainActivity);
    void inject(LoyaltyCardFragment fragment);
    void inject(LoyaltyRegistrationActivity activity);
    void inject(FavoriteListActivity activity);
    void inject(CommentDialog dialog);
    void inject(BarMenuFragment fragment);
    void inject(KitchenMenuFragment fragment);
    void inject(PromoActivity activity);

    // Getters let code outside the inject targets pull these services straight from the graph.
    FavoritesRepository getFavoritesRepository();
    LoyaltyCardService getLoyaltyCardService();
    CommentsRepository getCommentsRepository();
    AccessCredentialsRepository getAccessCredentialsRepository();
}
