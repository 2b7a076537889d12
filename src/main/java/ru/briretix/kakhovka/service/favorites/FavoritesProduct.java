/*
 * Realm-stored record that marks one product as a favourite. It is keyed by the product's id and
 * holds the product, the group it was saved under, and the time it was saved. newFavoriteProduct
 * stamps the current time, which the repository uses for ordering.
 */
package ru.briretix.kakhovka.service.favorites;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;

import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;

/**
 * Equality and hash code compare productId only, so two records for the same product are equal
 * whatever their other fields hold.
 */
@Data
@EqualsAndHashCode(of = "productId")
@RealmClass
public class FavoritesProduct implements RealmModel {

    @PrimaryKey
    private String productId;
    @NonNull
    private Product product;
    @NonNull
    private Date createTimestamp;
    @NonNull
    private ProductsGroup productsGroup;

    public FavoritesProduct(String productId, @NonNull Product product,
                            @NonNull Date createTimestamp, @NonNull ProductsGroup productsGroup) {
        if (product == null) {
            throw new NullPointerException("product");
        }
        if (createTimestamp == null) {
            throw new NullPointerException("createTimestamp");
        }
        if (productsGroup == null) {
            throw new NullPointerException("productsGroup");
        }
        this.productId = productId;
        this.product = product;
        this.createTimestamp = createTimestamp;
        this.productsGroup = productsGroup;
    }

    // For Realm
    public FavoritesProduct() {
    }

    public static FavoritesProduct newFavoriteProduct(Product product, ProductsGroup group) {
        return new FavoritesProduct(product.getProductId(), product, new Date(), group);
    }
}
