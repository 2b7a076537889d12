/*
 * Success event for the bar variant, so handlers can tell it apart from the kitchen result by its
 * class.
 */
package ru.briretix.kakhovka.event.nomenclature;

import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;

public class BarNomenclatureLoadSuccessEvent extends NomenclatureLoadSuccessEvent {
    public BarNomenclatureLoadSuccessEvent(ProductsInGroup productsInGroup) {
        super(productsInGroup);
    }
}
