/*
 * Tests FavoritesProductsServiceImpl over the component's FavoritesRepository. getFavorites groups
 * saved favorites by group, orders products in a group by save time, and orders groups by the time
 * of their earliest product. A second removal of the same product must not block a later add.
 */
package ru.briretix.kakhovka.service.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;

@RunWith(RobolectricTestRunner.class)
public class FavoritesProductsServiceImplTest extends AppTest {

    @Test
    public void favoritesAreGroupedAndGroupsFollowTheirOldestFavorite() {
        FavoritesRepository repository = KhvkApplication.getAppComponent().getFavoritesRepository();
        ProductsGroup salads = new ProductsGroup("salads", "Салаты", 1);
        ProductsGroup hot = new ProductsGroup("hot", "Горячее", 2);
        // Save times are 1000, 3000, 2000 and 4000 ms. Hot's oldest is 1000 and salads' is 2000,
        // so hot comes first even though salads was built with 1 and hot with 2. Inside salads
        // olivier (2000) precedes greek (3000).
        save(repository, "borsch", hot, 1000);
        save(repository, "greek", salads, 3000);
        save(repository, "olivier", salads, 2000);
        save(repository, "cutlet", hot, 4000);

        List<String> shown = new ArrayList<>();
        // Flattens the result into group names followed by their product ids, for a single string
        // comparison.
        for (ProductsInGroup group : new FavoritesProductsServiceImpl(repository, new EventBus()).getFavorites()) {
            shown.add(group.getName());
            for (Product product : group.getProducts()) {
                shown.add(product.getProductId());
            }
        }
        assertEquals("[Горячее, borsch, cutlet, Салаты, olivier, greek]", shown.toString());
    }

    @Test
    public void removingAProductAlreadyRemovedLeavesTheStoreWritable() {
        FavoritesProductsService service = new FavoritesProductsServiceImpl(
                KhvkApplication.getAppComponent().getFavoritesRepository(), new EventBus());
        ProductsGroup salads = new ProductsGroup("salads", "Салаты", 1);
        Product olivier = new Product();
        olivier.setProductId("olivier");
        service.addToFavorites(olivier, salads);

        service.removeFromFavorites(olivier, salads);
        // The second removal finds nothing stored for olivier and must leave the product unmarked
        // and the repository usable.
        service.removeFromFavorites(olivier, salads);
        assertFalse(olivier.isFavorite());
        service.addToFavorites(olivier, salads);

        assertFalse(service.isEmptyFavorites());
    }

    /**
     * Writes straight to the repository with explicit dates, bypassing the service so that order
     * is fixed by time.
     */
    private static void save(FavoritesRepository repository, String productId, ProductsGroup group, long time) {
        Product product = new Product();
        product.setProductId(productId);
        repository.save(new FavoritesProduct(productId, product, new Date(time), group));
    }
}
