/*
 * Kitchen variant of the nomenclature success event, so kitchen results can be told apart from bar
 * results by class.
 */
package ru.briretix.kakhovka.event.nomenclature;

import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;

public class KitchenNomenclatureLoadSuccessEvent extends NomenclatureLoadSuccessEvent {
    public KitchenNomenclatureLoadSuccessEvent(ProductsInGroup productsInGroup) {
        super(productsInGroup);
    }
}
