/*
 * Keeps product objects in step with the comment store. decorateComments walks a product tree and
 * attaches each product's stored comment. saveComment and removeComment change the store, update
 * the product in place and then post an UpdateProductEvent, so listeners can refresh that product
 * within its parent group.
 */
package ru.briretix.kakhovka.service.comments;

import org.greenrobot.eventbus.EventBus;

import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;
import ru.briretix.kakhovka.domain.userdata.Comment;
import ru.briretix.kakhovka.event.nomenclature.UpdateProductEvent;

public class CommentsServiceImpl implements CommentsService {
    private final CommentsRepository commentsRepository;
    private final EventBus eventBus;

    public CommentsServiceImpl(CommentsRepository commentsRepository, EventBus eventBus) {
        this.commentsRepository = commentsRepository;
        this.eventBus = eventBus;
    }

    @Override
    public ProductsInGroup decorateComments(ProductsInGroup productsInGroup) {
        // Every product gets its comment set, including null when none is stored, so comments left
        // on the passed objects are overwritten.
        for (Product product : productsInGroup.getProducts()) {
            product.setComment(commentsRepository.findOneByProductId(product.getProductId()));
        }
        // Recurses into child groups depth-first; the same tree is changed in place and returned.
        for (ProductsInGroup inner : productsInGroup.getChildren()) {
            decorateComments(inner);
        }
        return productsInGroup;
    }

    @Override
    public Comment removeComment(Product productWithComment, ProductsGroup parentGroup) {
        // If the comment's row is already gone, delete hands the same object back, so the caller
        // still gets a comment.
        Comment commentToReturn = commentsRepository.delete(productWithComment.getComment());
        productWithComment.setComment(null);
        // The event is posted only after both the store and the product reflect the removal.
        eventBus.post(new UpdateProductEvent(productWithComment, parentGroup));
        return commentToReturn;
    }

    @Override
    public void saveComment(Product product, ProductsGroup parentGroup, String text) {
        // Looking up by product id first makes a second save for a product edit its existing
        // comment rather than start another.
        Comment persistedComment = commentsRepository.findOneByProductId(product.getProductId());

        // A stored comment is reused through fromNewText, otherwise a new one is built for the
        // product id; the resulting commentId decides which row save updates or inserts.
        Comment toSave = persistedComment == null
                ? Comment.newComment(product.getProductId(), text)
                : persistedComment.fromNewText(text);
        Comment stored = commentsRepository.save(toSave);
        // The product gets the managed object that save returns, not the one built above.
        product.setComment(stored);
        eventBus.post(new UpdateProductEvent(product, parentGroup));
    }

}
