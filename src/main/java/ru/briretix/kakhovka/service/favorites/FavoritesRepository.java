package ru.briretix.kakhovka.service.favorites;

import java.util.List;

import ru.briretix.kakhovka.domain.nomenclature.Product;

/**
 * Reads return detached copies; writes run in their own transactions.
 */
public interface FavoritesRepository {

    /**
     * Returns the product held by the deleted entry, or the given product when it has no entry.
     */
    Product delete(Product product);

    FavoritesProduct findOne(String productId);

    long count();

    FavoritesProduct save(FavoritesProduct product);

    void deleteAll();

    List<FavoritesProduct> findAllOrderByCreateTimestampAsc();
}
