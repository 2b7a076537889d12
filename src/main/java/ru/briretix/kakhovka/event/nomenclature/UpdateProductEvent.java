/*
 * Immutable event pairing one product with a product group so that both travel to handlers
 * together. Lombok @Value supplies the getters, equality and toString.
 */
package ru.briretix.kakhovka.event.nomenclature;

import lombok.Value;
import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;

@Value
public class UpdateProductEvent {
    Product product;
    ProductsGroup group;

    public UpdateProductEvent(Product product, ProductsGroup group) {
        this.product = product;
        this.group = group;
    }
}
