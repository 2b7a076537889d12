/*
 * Abstract base screen that shows products grouped into expandable sections, with pull-to-refresh
 * and per-product favorite and comment actions. A refresh asks NomenclatureService to load again.
 * The list is rebuilt only when onNomenclatureLoadSuccess receives the typed success event K,
 * while a fail event only stops the spinner. Expanded groups and scroll position are captured in
 * onStop and before each refresh, then reapplied after the next successful load. The event bus
 * subscription lasts from onStart to onStop, so events posted while the fragment is stopped are
 * not delivered here.
 */
package ru.briretix.kakhovka.ui.nomenclature;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idunnololz.widgets.AnimatedExpandableListView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;
import ru.briretix.kakhovka.event.nomenclature.NomenclatureLoadFailEvent;
import ru.briretix.kakhovka.event.nomenclature.NomenclatureLoadSuccessEvent;
import ru.briretix.kakhovka.event.nomenclature.UpdateProductEvent;
import ru.briretix.kakhovka.service.comments.CommentsService;
import ru.briretix.kakhovka.service.favorites.FavoritesProductsService;
import ru.briretix.kakhovka.service.nomenclature.NomenclatureService;
import ru.briretix.kakhovka.ui.favorites.FavoriteListActivity;
import ru.briretix.kakhovka.ui.favorites.FavoritesActionBarButton;
import ru.briretix.kakhovka.ui.nomenclature.comment.CommentDialog;
import ru.briretix.kakhovka.utils.ScrollPositionState;
import ru.briretix.kakhovka.utils.firststart.FirstStartDetector;

public abstract class NomenclatureFragment<K extends NomenclatureLoadSuccessEvent> extends Fragment {

    @Inject EventBus eventBus;
    @Inject NomenclatureService nomenclatureService;
    @Inject CommentsService commentsService;
    @Inject FavoritesProductsService favoritesProductsService;
    @Inject FirstStartDetector firstStartDetector;

    @BindView(R.id.menu_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar_favorites_button) FavoritesActionBarButton favoritesActionBarButton;
    @BindView(R.id.menu_list) AnimatedExpandableListView nomenclatureExpandebleList;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    /**
     * Cleared after the first non-empty load expands group 0. It belongs to this fragment
     * instance, so a new instance expands group 0 again.
     */
    private boolean expandFirstGroupOnFirstStart = true;
    /**
     * Null until saveState first runs. It holds the list's expanded group positions, which
     * expandPreviousState reapplies.
     */
    private List<Integer> expandedGroupsState;
    /**
     * Null until saved. onRefresh resets it to null, so a pull-to-refresh reload keeps the
     * expanded groups but not the scroll offset.
     */
    private ScrollPositionState nomenclatureScrollPosition;
    private OnNomenclatureItemClickListener buttonListeners;

    /**
     * Built once here. The anonymous listener touches getContext and the injected services only
     * when a button is clicked, so injection and view binding can happen after construction.
     */
    public NomenclatureFragment() {
        this.buttonListeners = initButtonListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // The spinner shows from view creation until a success or fail event turns it off.
        swipeRefreshLayout.setRefreshing(true);

        // Returning true consumes the click, so the list's default instant toggle does not run and
        // the animated expand or collapse takes its place.
        nomenclatureExpandebleList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (nomenclatureExpandebleList.isGroupExpanded(groupPosition)) {
                nomenclatureExpandebleList.collapseGroupWithAnimation(groupPosition);
            } else {
                nomenclatureExpandebleList.expandGroupWithAnimation(groupPosition);
            }
            return true;
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBus.register(this);
        syncFavoritesButtonVisible();
    }

    protected void setTitle(CharSequence charSequence){
        toolbarTitle.setText(charSequence);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's layout space while there are no favorites.
     */
    private void syncFavoritesButtonVisible() {
        if (favoritesProductsService.isEmptyFavorites()) {
            favoritesActionBarButton.setVisibility(View.INVISIBLE);
        } else {
            favoritesActionBarButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
        // The saved groups and scroll position are read by the next load success, including one
        // that arrives after the fragment starts again.
        saveState();
    }

    private void saveState() {
        expandedGroupsState = nomenclatureExpandebleList.getExpandedGroups();
        nomenclatureScrollPosition = nomenclatureExpandebleList.getScrollPosition();
    }

    private void onRefresh() {
        // saveState runs first so the groups expanded now survive the reload. The scroll position
        // it stores is then set to null, so it is not restored after the refresh.
        saveState();
        swipeRefreshLayout.setRefreshing(true);
        nomenclatureService.loadNomenclature();
        nomenclatureScrollPosition = null;
    }

    private OnNomenclatureItemClickListener initButtonListener() {
        return new OnNomenclatureItemClickListener() {
            @Override
            public void onItemCommentButtonClick(@NonNull Product product, @NonNull ProductsGroup productsGroup) {
                CommentDialog.showDialog(product, productsGroup, getContext());
            }

            @Override
            public void onItemFavoriteButtonClick(@NonNull Product product, @NonNull ProductsGroup productsGroup) {
                // Toggles the favorite based on the product's current flag, then updates the
                // toolbar button's visibility and plays its bounce animation.
                if (product.isFavorite())
                    favoritesProductsService.removeFromFavorites(product, productsGroup);
                else
                    favoritesProductsService.addToFavorites(product, productsGroup);
                syncFavoritesButtonVisible();
                favoritesActionBarButton.bounceAnimation();
            }

            @Override
            public void onItemDeleteCommentButtonClick(@NonNull Product product, @NonNull ProductsGroup productsGroup) {
                // A product without a comment is ignored, so the service is only asked to remove
                // comments that exist.
                if (product.hasComment()) {
                    commentsService.removeComment(product, productsGroup);
                }
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProductEvent(UpdateProductEvent updateProductEvent) {
        Product product = updateProductEvent.getProduct();
        // The cast assumes the list's adapter is the one set in onNomenclatureLoadSuccess. The
        // changed product is handed to that current adapter.
        NomenclatureExpandableListAdapter expandableAdapter = (NomenclatureExpandableListAdapter) nomenclatureExpandebleList.getExpandableAdapter();
        expandableAdapter.updateProduct(product);
    }

    /**
     * Nothing in this class calls or subscribes this method; it runs only when given a concrete
     * event K. The new adapter must be set before any group can expand. Groups are expanded before
     * the scroll is restored, so the saved flat position matches the expanded rows. The list then
     * fades in from transparent over 100 ms and the spinner stops.
     */
    protected void onNomenclatureLoadSuccess(K nomenclatureSuccessfullyLoadEvent) {
        ProductsInGroup productsInGroup = nomenclatureSuccessfullyLoadEvent.getProductsInGroup();
        NomenclatureExpandableListAdapter nomenclatureExpandableListAdapter
                = new NomenclatureExpandableListAdapter(productsInGroup, getLayoutInflater(), buttonListeners);
        nomenclatureExpandebleList.setAdapter(nomenclatureExpandableListAdapter);
        expandFirstGroupOnFirstStart(nomenclatureExpandableListAdapter);
        expandPreviousState(nomenclatureExpandebleList);
        scrollPreviousState(nomenclatureExpandebleList);
        nomenclatureExpandebleList.setAlpha(0f);
        nomenclatureExpandebleList.animate().alpha(1f).setDuration(100).start();
        swipeRefreshLayout.setRefreshing(false);
    }


    protected void scrollPreviousState(AnimatedExpandableListView nomenclatureExpandebleList) {
        if (nomenclatureScrollPosition == null) {
            return;
        }
        // Restores the first visible row and its pixel offset from the top of the list.
        nomenclatureExpandebleList.setSelectionFromTop(nomenclatureScrollPosition.getPosition(), nomenclatureScrollPosition.getTopPadding());
    }


    protected void expandPreviousState(AnimatedExpandableListView nomenclatureExpandebleList) {
        if (expandedGroupsState == null) {
            return;
        }
        int groupCount = nomenclatureExpandebleList.getExpandableAdapter().getGroupCount();
        // Saved positions at or past the new group count are skipped. For example, saved [0, 3, 5]
        // with 4 groups expands 0 and 3 only. These expansions are not animated.
        for (int groupPosition : expandedGroupsState) {
            if (groupPosition >= groupCount) {
                continue;
            }
            nomenclatureExpandebleList.expandGroup(groupPosition);
        }
    }

    private void expandFirstGroupOnFirstStart(ExpandableListAdapter nomenclatureExpandableListAdapter) {
        // An empty result leaves the flag set, so the first non-empty load still expands group 0.
        if (nomenclatureExpandableListAdapter.isEmpty()) {
            return;
        }
        if (expandFirstGroupOnFirstStart) {
            nomenclatureExpandebleList.expandGroup(0);
            expandFirstGroupOnFirstStart = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNomenclatureLoadFail(NomenclatureLoadFailEvent nomenclatureLoadFailEvent) {
        // Shows a long toast with a fixed no-connection message and stops the spinner. The current
        // list is left as it was.
        Toast.makeText(getContext(), "Нет соединения", Toast.LENGTH_LONG).show();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Bound through the view binding, which attaches a debounced click listener to the favorites
     * button.
     */
    @OnClick(R.id.toolbar_favorites_button)
    void onFavoriteClick() {
        Intent intent = new Intent(getContext(), FavoriteListActivity.class);
        startActivity(intent);
    }

}
