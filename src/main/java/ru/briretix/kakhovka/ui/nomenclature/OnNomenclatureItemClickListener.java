/*
 * Callbacks for the favorite, comment and delete-comment buttons on a product row; each receives
 * the product and its group, both non-null. NomenclatureFragment passes its implementation to the
 * list adapter.
 */
package ru.briretix.kakhovka.ui.nomenclature;

import android.support.annotation.NonNull;

import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;

public interface OnNomenclatureItemClickListener {
    void onItemFavoriteButtonClick(@NonNull Product product, @NonNull ProductsGroup productsGroup);
    void onItemCommentButtonClick(@NonNull Product product,@NonNull ProductsGroup productsGroup);
    void onItemDeleteCommentButtonClick(@NonNull Product product,@NonNull ProductsGroup productsGroup);
}
