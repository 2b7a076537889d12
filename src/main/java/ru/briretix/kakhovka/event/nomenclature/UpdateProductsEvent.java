/*
 * Immutable event carrying a whole products-in-group set for handlers to apply at once.
 */
package ru.briretix.kakhovka.event.nomenclature;

import lombok.Value;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;

@Value
public class UpdateProductsEvent {
    ProductsInGroup products;

    public UpdateProductsEvent(ProductsInGroup products) {
        this.products = products;
    }
}
