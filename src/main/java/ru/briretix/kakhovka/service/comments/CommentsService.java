/*
 * Contract that attaches stored comments to products and creates, replaces or removes a product's
 * comment within its group.
 */
package ru.briretix.kakhovka.service.comments;

import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;
import ru.briretix.kakhovka.domain.userdata.Comment;

public interface CommentsService {
    ProductsInGroup decorateComments(ProductsInGroup productsInGroup);

    Comment removeComment(Product productWithComment, ProductsGroup parentGroup);

    void saveComment(Product product, ProductsGroup parentGroup, String text);
}
