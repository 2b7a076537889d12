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
        CommentsService service = new CommentsServiceImpl(repository, new EventBus());
        Product product = new Product();
        product.setProductId("olivier");
        ProductsGroup group = new ProductsGroup("salads", "Салаты", 1);

        service.saveComment(product, group, "Без майонеза");
        String commentId = product.getComment().getCommentId();
        service.saveComment(product, group, "Без лука");

        assertEquals(1, Realm.getDefaultInstance().where(Comment.class).count());
        assertEquals("Без лука", repository.findOneByProductId("olivier").getText());
        assertEquals(commentId, product.getComment().getCommentId());
    }
}
