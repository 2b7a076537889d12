/*
 * Fetches the whole menu for the injected cafe and publishes it as events. The Retrofit call is
 * asynchronous, and an error response, a transport failure or a reply with fewer than two trees
 * posts a fail event. Otherwise the first tree is used as kitchen and the second as bar, and each
 * gets comments and favourite flags before it is posted.
 */
package ru.briretix.kakhovka.service.nomenclature;

import java.util.List;
import java.util.concurrent.ExecutorService;

import lombok.RequiredArgsConstructor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.briretix.kakhovka.domain.Cafe;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;
import ru.briretix.kakhovka.event.nomenclature.BarNomenclatureLoadSuccessEvent;
import ru.briretix.kakhovka.event.nomenclature.KitchenNomenclatureLoadSuccessEvent;
import ru.briretix.kakhovka.event.nomenclature.NomenclatureLoadFailEvent;
import ru.briretix.kakhovka.event.nomenclature.NomenclatureLoadSuccessEvent;
import ru.briretix.kakhovka.event.nomenclature.UpdateProductsEvent;
import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.utils.backports.Function;

@RequiredArgsConstructor
public class NomenclatureServiceImpl implements NomenclatureService {

    private final NomenclatureApiClient nomenclatureApiClient;
    private final EventBus eventBus;
    private final FavoritesProductsService favoritesProductsService;
    private final CommentsService commentsService;
    private final Cafe cafe;
    private final ExecutorService cachedThreadPool;

    @Override
    public void loadNomenclature() {
        Call<List<ProductsInGroup>> nomenclatureGroupCall = nomenclatureApiClient.getAllProducts(cafe.getIntegrationId());
        nomenclatureGroupCall.enqueue(new Callback<List<ProductsInGroup>>() {
            @Override
            public void onResponse(Call<List<ProductsInGroup>> call, Response<List<ProductsInGroup>> response) {
                if (response.isSuccessful()) {
                    loadNomenclatureAndPostStickyInBackground(response.body());
                } else {
                    // Non-2xx responses reuse the failure path with a null throwable, which
                    // failLoad does not read.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<ProductsInGroup>> call, Throwable t) {
                failLoad();
            }
        });
    }

    private void failLoad() {
        eventBus.post(new NomenclatureLoadFailEvent());
    }

    private void loadNomenclatureAndPostStickyInBackground(List<ProductsInGroup> nomenclatures) {
            if (nomenclatures.size() < 2) {
                failLoad();
                return;
            }
            // Index 0 becomes the kitchen event and index 1 the bar event; any further trees are
            // dropped.
            ProductsInGroup kitchenNomenclatures = nomenclatures.get(0);
            ProductsInGroup barNomenclatures = nomenclatures.get(1);
            loadNomenclatureAndPostStickyInBackground(kitchenNomenclatures, KitchenNomenclatureLoadSuccessEvent::new);
            loadNomenclatureAndPostStickyInBackground(barNomenclatures, BarNomenclatureLoadSuccessEvent::new);
    }

    /**
     * Both decorators change the tree in place before mapFunction wraps it. The success event is
     * sticky, so a subscriber registering later still receives the last one; the
     * UpdateProductsEvent follows with the same root.
     */
    private void loadNomenclatureAndPostStickyInBackground(ProductsInGroup root, Function<ProductsInGroup, NomenclatureLoadSuccessEvent> mapFunction) {
            root = commentsService.decorateComments(root);
            root = favoritesProductsService.decorateFavorites(root);
            NomenclatureLoadSuccessEvent nomenclatureLoadSuccessEvent = mapFunction.apply(root);
            eventBus.postSticky(nomenclatureLoadSuccessEvent);
            eventBus.post(new UpdateProductsEvent(root));
    }
}
