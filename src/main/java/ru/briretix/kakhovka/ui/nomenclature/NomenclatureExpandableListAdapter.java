/*
 * Feeds an AnimatedExpandableListView from one root ProductsInGroup: its children are the list's
 * groups, and each child's products are that group's rows. Each row shows the name, description,
 * price, favorite state and comment. The row's buttons forward to an
 * OnNomenclatureItemClickListener, and tapping a row fades its comment frame in or out.
 * updateProduct and removeProduct edit the root in place and then call notifyDataSetChanged, so
 * the caller must keep using this same adapter.
 */
package ru.briretix.kakhovka.ui.nomenclature;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.idunnololz.widgets.AnimatedExpandableListView;

import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.domain.nomenclature.Product;
import ru.briretix.kakhovka.domain.nomenclature.ProductsGroup;
import ru.briretix.kakhovka.domain.nomenclature.ProductsInGroup;
import ru.briretix.kakhovka.utils.backports.BiConsumer;

/**
 * Адаптер для списка меню.
 */
public class NomenclatureExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * Shown in place of the price when the price's integer part is zero.
     */
    public static final String ZERO_PRICE_LITERAL = "---";
    private LayoutInflater inflater;
    private ProductsInGroup productsInGroup;
    private OnNomenclatureItemClickListener buttonListeners;
    private BiConsumer<View, Product> itemClickListener;


    public NomenclatureExpandableListAdapter(ProductsInGroup productsInGroup, LayoutInflater inflater, OnNomenclatureItemClickListener buttonListeners) {
        this.productsInGroup = productsInGroup;
        this.inflater = inflater;
        this.buttonListeners = buttonListeners;

        // The row-tap behavior is fixed once here and shared by all rows.
        itemClickListener = expandCommentByClick();
    }

    @Override
    public int getGroupCount() {
        return productsInGroup.getChildren().size();
    }

    @Override
    public ProductsInGroup getGroup(int groupPosition) {
        return productsInGroup.getChildren().get(groupPosition);
    }

    @Override
    public Product getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id: for example, group 2, child 7 gives 200007. Ids stay
        // distinct only while a group has fewer than 100000 children. The product is computed in
        // int before widening to long.
        return groupPosition * 100000 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header view is reused; only a missing one is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_section_header, null);
        }

        TextView groupName = convertView.findViewById(R.id.item_menu_title);
        groupName.setText(getGroup(groupPosition).getName());
        ImageView expandImage = convertView.findViewById(R.id.item_menu_section_expand_image);
        if (isExpanded) {
            expandImage.setImageResource(R.drawable.ic_action_collapse);
        } else {
            expandImage.setImageResource(R.drawable.ic_action_expand);
        }
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ProductsInGroup groupItem = getGroup(groupPosition);
        Product product = getChild(groupPosition, childPosition);
        ProductsGroup productsGroup = groupItem.getProductsGroup();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu, parent, false);
        }

        // Нажатие на элемент блюда показывает или скрывает комментарий.
        convertView.setOnClickListener(v -> itemClickListener.accept(v, product));

        // Every binder reassigns its listeners with the current product and group, so a recycled
        // view never keeps callbacks for the row it showed before.
        bindFavorites(convertView, product, productsGroup);

        bindText(convertView, product);

        bindComment(convertView, product, productsGroup);

        return convertView;
    }

    private void bindFavorites(View itemView, Product product, ProductsGroup group) {
        ImageView favoriteIcon = itemView.findViewById(R.id.menu_item_favorite);
        setFavoriteIcon(favoriteIcon, product);
        itemView.findViewById(R.id.menu_item_favorite_button)
                .setOnClickListener(v -> buttonListeners.onItemFavoriteButtonClick(product, group));
    }

    private void bindText(View itemView, Product product) {
        TextView description = itemView.findViewById(R.id.menu_item_description);
        description.setText(product.getDescription());

        TextView foodNameTV = itemView.findViewById(R.id.item_menu_title);
        foodNameTV.setText(product.getName());

        TextView priceTV = itemView.findViewById(R.id.menu_item_price);
        // The check uses only the integer part of the price, so a price of 0.5 also shows "---";
        // otherwise the ruble value is shown.
        if (product.getPrice().intValue() == 0) {
            priceTV.setText(ZERO_PRICE_LITERAL);
        } else {
            priceTV.setText(Integer.toString(product.getPriceRub()));
        }
    }

    private void bindComment(View itemView, Product product, ProductsGroup group) {
        View viewDot = itemView.findViewById(R.id.menu_item_dot_view);
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift when
        // a comment appears or disappears.
        viewDot.setVisibility(product.hasComment() ? View.VISIBLE : View.INVISIBLE);

        itemView.findViewById(R.id.menu_item_comment_button).setOnClickListener(v -> {
            buttonListeners.onItemCommentButtonClick(product, group);
        });

        // A view recycled from another product starts with the comment frame hidden; the same
        // product's row keeps the frame as the user left it.
        View commentFrame = itemView.findViewById(R.id.comment_frame);
        if (!product.getProductId().equals(commentFrame.getTag())) {
            commentFrame.setVisibility(View.GONE);
            commentFrame.setTag(product.getProductId());
        }
        // Text is set only for products with comments. Stale text in a recycled view is not shown:
        // the frame was hidden for the new product, and a tap opens it only when there is a
        // comment.
        if (product.hasComment()) {
            TextView commentTV = itemView.findViewById(R.id.comment_text);
            commentTV.setText(product.getComment().getText());
        }

        // After notifying the listener, the row is updated at once: the frame fades out and the
        // dot is hidden without waiting for new data.
        itemView.findViewById(R.id.comment_delete_button).setOnClickListener(v -> {
            buttonListeners.onItemDeleteCommentButtonClick(product, group);
            hideCommentView(commentFrame, itemView);
            viewDot.setVisibility(View.INVISIBLE);
        });
    }


    private void setFavoriteIcon(ImageView view, Product product) {
        if (product.isFavorite()) {
            view.setImageResource(R.drawable.ic_action_favorite_on);
        } else {
            view.setImageResource(R.drawable.ic_action_favorite_off);
        }
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return getGroup(groupPosition).getProducts().size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Replaces the stored product that has the same productId with the given instance, then
     * redraws.
     */
    public void updateProduct(Product product) {
        productsInGroup.replaceByProductId(product.getProductId(), product);
        notifyDataSetChanged();
    }

    /**
     * Groups left with no products are dropped after the removal, so a list emptied by removals
     * ends with zero groups.
     */
    public void removeProduct(Product product) {
        productsInGroup.removeProduct(product);
        productsInGroup.removeEmptyChildes();
        notifyDataSetChanged();
    }

    /**
     * Taps on rows without a comment do nothing, so an empty frame is never revealed.
     */
    private BiConsumer<View, Product> expandCommentByClick() {
        return (itemView, product) -> {
            if (product.hasComment()) {
                toggleVisible(itemView.findViewById(R.id.comment_frame), itemView);
            }
        };
    }

    private void toggleVisible(View commentFrame, View itemView) {
        // A visible frame fades from 1 to 0 and becomes GONE only when the fade ends. Otherwise it
        // fades from 0 to 1, and becomes visible when the animation starts.
        if (commentFrame.getVisibility() == View.VISIBLE) {
            showHideAnimation(1.0f, 0.0f, commentFrame, itemView, () -> commentFrame.setVisibility(View.GONE));
        } else {
            showHideAnimation(0.0f, 1.0f, commentFrame, itemView, null);
        }
    }

    /**
     * The alpha is set to the start value before animating, so each run begins from a known
     * opacity even if an earlier fade did not finish. Each run lasts 200 ms.
     */
    private void showHideAnimation(float start, float end, View view, View itemView, Runnable onEnd) {
        view.setAlpha(start);
        view
                .animate()
                .alpha(end)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (onEnd != null) {
                            onEnd.run();
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Always fades out from full opacity, whatever the frame's current state, and ends with the
     * frame GONE.
     */
    private void hideCommentView(View commentFrame, View itemView) {
        showHideAnimation(1.0f, 0.0f, commentFrame, itemView, () -> commentFrame.setVisibility(View.GONE));
    }

}
