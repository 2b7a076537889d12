/*
 * Shows the user's favorite products as an expandable list grouped by product group, and lets the
 * user remove a favorite, open the comment dialog or delete a comment. Each time the screen
 * starts, the list is rebuilt from the favorites service. While the screen is started, the
 * activity is registered on the event bus, so delete and update events patch the current adapter
 * in place. Removing a favorite goes through the service, and the screen closes itself once the
 * adapter reports no items left.
 */
package ru.briretix.kakhovka.ui.favorites;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.idunnololz.widgets.AnimatedExpandableListView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;
import ru.briretix.kakhovka.event.nomenclature.DeleteFavoritesProductEvent;
import ru.briretix.kakhovka.event.nomenclature.UpdateProductEvent;
import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.ui.nomenclature.NomenclatureExpandableListAdapter;
import ru.briretix.kakhovka.ui.nomenclature.OnNomenclatureItemClickListener;
import ru.briretix.kakhovka.ui.nomenclature.comment.CommentDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FavoriteListActivity extends AppCompatActivity {

    @Inject
    FavoritesProductsService favoritesProductsService;
    @Inject
    EventBus eventBus;
    @Inject
    CommentsService commentsService;

    @BindView(R.id.menu_list)
    AnimatedExpandableListView nomenclatureExpandableList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_list);
        ButterKnife.bind(this);
        // The toolbar is looked up after setContentView, because before that call the layout
        // holding it does not exist.
        setSupportActionBar(findViewById(R.id.toolbar));
        // Injection runs at the end of onCreate; the injected fields are first used in onStart,
        // which always follows onCreate.
        KhvkApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is paired with unregistering in onStop, so the bus calls the
        // subscriber methods only while the activity is started.
        eventBus.register(this);
        List<ProductsInGroup> favorites = favoritesProductsService.getFavorites();
        // The favorite groups become children of a new root ProductsInGroup, because the adapter
        // treats the root's children as its top-level groups.
        ProductsInGroup productsInGroup = new ProductsInGroup();
        productsInGroup.setChildren(favorites);
        NomenclatureExpandableListAdapter listAdapter = new NomenclatureExpandableListAdapter(
                productsInGroup, getLayoutInflater(), initClickListener());
        nomenclatureExpandableList.setAdapter(listAdapter);
        // Groups are expanded only when there is something to show; an empty adapter is left as it
        // is.
        if (!listAdapter.isEmpty()) {
            nomenclatureExpandableList.expandGroupAll();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before any view is inflated, lets the Calligraphy
        // wrapper act on every view this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * MAIN thread mode makes the bus call this on the UI thread, so the adapter can be changed
     * whichever thread posted the event. The cast relies on onStart having installed a
     * NomenclatureExpandableListAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteProductEvent(DeleteFavoritesProductEvent event) {
        Product product = event.getProduct();
        NomenclatureExpandableListAdapter adapter = (NomenclatureExpandableListAdapter) nomenclatureExpandableList.getExpandableAdapter();
        adapter.removeProduct(product);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProductEvent(UpdateProductEvent event) {
        Product product = event.getProduct();
        NomenclatureExpandableListAdapter adapter = (NomenclatureExpandableListAdapter) nomenclatureExpandableList.getExpandableAdapter();
        adapter.updateProduct(product);
    }

    /**
     * Asks the service to remove the product from favorites, then reads the adapter: if it holds
     * no items at that moment, the screen finishes.
     */
    final void deleteFavorites(Product product, ProductsGroup group) {
        favoritesProductsService.removeFromFavorites(product, group);

        if (nomenclatureExpandableList.getExpandableAdapter().isEmpty()) {
            finish();
        }
    }

    private OnNomenclatureItemClickListener initClickListener() {
        return new OnNomenclatureItemClickListener() {
            @Override
            public void onItemCommentButtonClick(@NonNull Product product, @NonNull ProductsGroup group) {
                CommentDialog.showDialog(product, group, FavoriteListActivity.this);
            }

            @Override
            public void onItemFavoriteButtonClick(@NonNull Product product, ProductsGroup group) {
                // A confirmation dialog guards the removal: "Да" calls deleteFavorites, and "Нет"
                // has no listener, so it only dismisses the dialog.
                new AlertDialog.Builder(FavoriteListActivity.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Удаление")
                        .setMessage("Удалить из избранного?")
                        .setPositiveButton("Да",
                                (dialog, which) -> deleteFavorites(product, group))
                        .setNegativeButton("Нет", null)
                        .show();
            }

            @Override
            public void onItemDeleteCommentButtonClick(@NonNull Product product, @NonNull ProductsGroup group) {
                // The service is asked to remove a comment only when the product actually has one;
                // otherwise the tap does nothing here.
                if (product.hasComment()) {
                    commentsService.removeComment(product, group);
                }
            }
        };
    }
}
