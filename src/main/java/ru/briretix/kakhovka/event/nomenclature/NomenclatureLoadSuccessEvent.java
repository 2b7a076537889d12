/*
 * Abstract base for the load-success events, holding the loaded products-in-group set once in the
 * constructor and read through a Lombok getter.
 */
package ru.briretix.kakhovka.event.nomenclature;

import lombok.Getter;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;

public abstract class NomenclatureLoadSuccessEvent {
    @Getter
    private final ProductsInGroup productsInGroup;

    public NomenclatureLoadSuccessEvent(ProductsInGroup productsInGroup) {
        this.productsInGroup = productsInGroup;
    }
}
