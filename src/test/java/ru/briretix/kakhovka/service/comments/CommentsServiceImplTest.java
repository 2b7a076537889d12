/*
 * Checks CommentsServiceImpl against the component's Realm-backed CommentsRepository. A second
 * save for one product overwrites the text of the same comment record. Removing a comment twice,
 * through two products sharing it, must still let a later save go through.
 */
package ru.briretix.kakhovka.service.comments;

import static org.junit.Assert.assertEquals;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.userdata.Comment;

@RunWith(RobolectricTestRunner.class)
public class CommentsServiceImplTest extends AppTest {

    @Test
    public void savingAgainUpdatesTheProductsOneComment() {
        CommentsRepository repository = KhvkApplication.getAppComponent().getCommentsRepository();
        // A fresh EventBus with no subscribers, so the service's posts reach nothing else.
        CommentsService service = new CommentsServiceImpl(repository, new EventBus());
        Product product = new Product();
        product.setProductId("olivier");
        ProductsGroup group = new ProductsGroup("salads", "Салаты", 1);

        service.saveComment(product, group, "Без майонеза");
        // saveComment attaches the stored comment to the product; its id is kept to show that the
        // second save reuses that record.
        String commentId = product.getComment().getCommentId();
        service.saveComment(product, group, "Без лука");

        assertEquals(1, Realm.getDefaultInstance().where(Comment.class).count());
        assertEquals("Без лука", repository.findOneByProductId("olivier").getText());
        assertEquals(commentId, product.getComment().getCommentId());
    }

    @Test
    public void removingACommentAlreadyGoneLeavesTheStoreWritable() {
        CommentsRepository repository = KhvkApplication.getAppComponent().getCommentsRepository();
        CommentsService service = new CommentsServiceImpl(repository, new EventBus());
        ProductsGroup group = new ProductsGroup("salads", "Салаты", 1);
        Product inMenu = new Product();
        inMenu.setProductId("olivier");
        service.saveComment(inMenu, group, "Без майонеза");
        Product inFavorites = new Product();
        inFavorites.setProductId("olivier");
        // Two Product objects share one Comment, so the second removeComment finds its record
        // already deleted.
        inFavorites.setComment(inMenu.getComment());

        service.removeComment(inFavorites, group);
        service.removeComment(inMenu, group);
        service.saveComment(inMenu, group, "Без лука");

        assertEquals("Без лука", repository.findOneByProductId("olivier").getText());
    }
}
