/*
 * Keeps favourite records in a repository and mirrors them into Product flags and event-bus posts.
 * Adding and removing set the flag, write or delete the record, then post an update event.
 * getFavorites regroups stored records by their saved group, and decorateFavorites sets every flag
 * in a loaded tree from the repository.
 */
package ru.briretix.kakhovka.service.favorites;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;
import ru.briretix.kakhovka.event.nomenclature.DeleteFavoritesProductEvent;
import ru.briretix.kakhovka.event.nomenclature.UpdateProductEvent;
import ru.briretix.kakhovka.event.nomenclature.UpdateProductsEvent;

@RequiredArgsConstructor
public class FavoritesProductsServiceImpl implements FavoritesProductsService {

    private final FavoritesRepository favoritesRepository;
    private final EventBus eventBus;

    @Override
    public void removeFromFavorites(Product product, ProductsGroup group) {
        // When a stored record exists, the repository returns its product, so the events carry
        // that copy rather than the caller's object; with no record, the caller's product comes
        // back unchanged.
        product = favoritesRepository.delete(product);
        product.setFavorite(false);
        eventBus.post(new DeleteFavoritesProductEvent(product));
        eventBus.post(new UpdateProductEvent(product, group));
    }

    @Override
    public void addToFavorites(Product product, ProductsGroup group) {
        saveAsFavorite(product, group);
        eventBus.post(new UpdateProductEvent(product, group));
    }
    
    /**
     * The flag is set before saving so the Product written with the record is already marked;
     * saving under an existing id replaces that record, giving it a fresh timestamp.
     */
    private void saveAsFavorite(Product product, ProductsGroup group) {
        FavoritesProduct favoritesProduct = FavoritesProduct.newFavoriteProduct(product, group);
        product.setFavorite(true);
        favoritesRepository.save(favoritesProduct);
    }

    @Override
    public List<ProductsInGroup> getFavorites() {
        // The LinkedHashMap keeps groups in order of their oldest favourite: records A(g1), B(g2),
        // C(g1) sorted by time give [g1: A, C] then [g2: B].
        Map<String, ProductsInGroup> groupMap = new LinkedHashMap<>();
        for (FavoritesProduct favProduct : favoritesRepository.findAllOrderByCreateTimestampAsc()) {
            getProductsInGroup(groupMap, favProduct.getProductsGroup()).getProducts().add(favProduct.getProduct());
        }
        return new ArrayList<>(groupMap.values());
    }

    private ProductsInGroup getProductsInGroup(Map<String, ProductsInGroup> groupMap, ProductsGroup productsGroup) {
        ProductsInGroup result = groupMap.get(productsGroup.getGroupId());
        if (result == null) {
            result = ProductsInGroup.from(productsGroup);
            groupMap.put(productsGroup.getGroupId(), result);
        }
        return result;
    }

    private List<Product> map(List<FavoritesProduct> products) {
        List<Product> models = new ArrayList<>(products.size());
        for (FavoritesProduct product : products) {
            models.add(product.getProduct());
        }
        return models;
    }

    @Override
    public ProductsInGroup decorateFavorites(ProductsInGroup root) {
        // Recurses depth-first through the children with one repository lookup per product; the
        // tree is changed in place and the same root is returned.
        for (Product product : root.getProducts()) {
            product.setFavorite(isFavorites(product));
        }

        for (ProductsInGroup child : root.getChildren()) {
            decorateFavorites(child);
        }

        return root;
    }

    @Override
    public boolean isEmptyFavorites() {
        return 0 == favoritesRepository.count();
    }

    private boolean isFavorites(Product product) {
        return favoritesRepository.findOne(product.getProductId()) != null;
    }

    /**
     * Runs on the posting thread, so the re-save, which also renews the timestamp, finishes before
     * post returns; products without a stored record are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onProductUpdate(UpdateProductEvent event) {
        Product product = event.getProduct();
        ProductsGroup group = event.getGroup();
        if (isFavorites(product)) {
            saveAsFavorite(product, group);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onProductsUpdate(UpdateProductsEvent event) {
    }
}
