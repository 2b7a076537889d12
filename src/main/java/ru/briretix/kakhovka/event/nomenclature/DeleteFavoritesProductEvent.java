/*
 * Immutable event holding the one product to delete from favourites, with Lombok @Value getter and
 * equality.
 */
package ru.briretix.kakhovka.event.nomenclature;

import lombok.Value;
import ru.briretix.kakhovka.domain.nomenclature.Product;

@Value
public class DeleteFavoritesProductEvent {
    Product product;

    public DeleteFavoritesProductEvent(Product product) {
        this.product = product;
    }
}
