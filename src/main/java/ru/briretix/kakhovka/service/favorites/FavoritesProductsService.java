/*
 * Contract for marking products as favourites, listing them by group and flagging favourites
 * inside a loaded product tree; the implementation also announces each change on an event bus.
 */
package ru.briretix.kakhovka.service.favorites;

import java.util.List;

import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;

public interface FavoritesProductsService {

    void addToFavorites(Product product, ProductsGroup group);

    /**
     * @return {@code root}
     */
    ProductsInGroup decorateFavorites(ProductsInGroup root);

    List<ProductsInGroup> getFavorites();

    boolean isEmptyFavorites();

    void removeFromFavorites(Product product, ProductsGroup group);
}
