/*
 * Exercises ProductsInGroup's tree edits on a small menu. Removal and replacement by product id
 * must reach nested groups as well as direct ones. removeEmptyChildes is checked on the root's
 * direct children.
 */
package ru.briretix.kakhovka.domain.nomenclature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ProductsInGroupTest {

    private static Product product(String id, String name) {
        Product product = new Product();
        product.setProductId(id);
        product.setName(name);
        return product;
    }

    private static ProductsInGroup group(String id, Product... products) {
        // Uses the id as both id and name and 0 for the third argument; both lists are mutable
        // ArrayLists so menu() can add children.
        return new ProductsInGroup(id, id, 0, new ArrayList<>(), new ArrayList<>(Arrays.asList(products)));
    }

    /**
     * Builds root with salads (olivier, greek) and hot (borsch), and hot with soups (borsch).
     * Borsch sits at two depths, so an edit must walk the whole tree to touch both copies.
     */
    private static ProductsInGroup menu() {
        ProductsInGroup root = group("root");
        root.getChildren().add(group("salads", product("olivier", "Оливье"), product("greek", "Греческий")));
        root.getChildren().add(group("hot", product("borsch", "Борщ")));
        root.getChildren().get(1).getChildren().add(group("soups", product("borsch", "Борщ")));
        return root;
    }

    @Test
    public void removeProductRemovesItFromEveryLevel() {
        ProductsInGroup root = menu();
        // The probe's name differs from the stored borsch, so only the id can be what matches it.
        root.removeProduct(product("borsch", "другое имя"));

        assertTrue(root.getChildren().get(1).getProducts().isEmpty());
        assertTrue(root.getChildren().get(1).getChildren().get(0).getProducts().isEmpty());
        assertEquals(2, root.getChildren().get(0).getProducts().size());
    }

    @Test
    public void removeEmptyChildesDropsDirectChildrenWithoutProducts() {
        ProductsInGroup root = menu();
        // After both removals salads has no products while hot still holds borsch, so only salads
        // should go.
        root.removeProduct(product("olivier", null));
        root.removeProduct(product("greek", null));
        root.removeEmptyChildes();

        assertEquals(1, root.getChildren().size());
        assertEquals("hot", root.getChildren().get(0).getGroupId());
    }

    @Test
    public void replaceByProductIdReplacesTheProductWithTheSameIdEverywhere() {
        ProductsInGroup root = menu();
        Product favorite = product("borsch", "Борщ");
        favorite.setFavorite(true);
        root.replaceByProductId("borsch", favorite);

        assertSame(favorite, root.getChildren().get(1).getProducts().get(0));
        assertSame(favorite, root.getChildren().get(1).getChildren().get(0).getProducts().get(0));
        assertEquals("Оливье", root.getChildren().get(0).getProducts().get(0).getName());
    }
}
