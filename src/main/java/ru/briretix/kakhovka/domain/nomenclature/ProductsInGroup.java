/*
 * Represents a group as a tree, where each node carries the group header, its products and nested
 * child groups. A node is built from a flat ProductsGroup by from and turned back by
 * getProductsGroup. The mutators walk the tree recursively to drop or swap products, finding them
 * through Product equality on productId; equality of nodes compares every field, children and
 * products included.
 */
package ru.briretix.kakhovka.domain.nomenclature;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ProductsInGroup implements RealmModel {

    private String groupId;

    private String name;

    private Integer order;

    private List<ProductsInGroup> children;

    /*По умолчанию пустой лист*/
    @JsonProperty(defaultValue = "[]")
    private List<Product> products;


    /**
     * Starts with empty mutable lists so products and children can be added afterwards.
     */
    public static ProductsInGroup from(ProductsGroup productsGroup) {
        return new ProductsInGroup(productsGroup.getGroupId(), productsGroup.getName(),
                productsGroup.getOrder(), new ArrayList<>(), new ArrayList<>());
    }

    @JsonIgnore
    public ProductsGroup getProductsGroup() {
        // Keeps only the header fields; children and products are dropped.
        return new ProductsGroup(groupId, name, order);
    }


    public static ProductsInGroup demo() {
        final ProductsInGroup productsInGroup = new ProductsInGroup();
        productsInGroup.setProducts(Arrays.asList(Product.demo(), Product.demoWithModificator()));
        productsInGroup.setGroupId("testId");
        productsInGroup.setName("Test name");
        productsInGroup.setOrder(0);

        return productsInGroup;
    }

    public void removeProduct(Product product) {
        if (products != null) {
            // Removes only the first entry with a matching productId in this node; nested groups
            // are handled below.
            products.remove(product);
        }
        if (children != null) {
            for (ProductsInGroup child : children) {
                child.removeProduct(product);
            }
        }
    }

    public void removeEmptyChildes() {
        if(children != null) {
            // Checks direct children only, not deeper levels; iterator removal allows deleting
            // during the loop, and each child's products list must be set.
            for (Iterator<ProductsInGroup> childToDelete = children.iterator(); childToDelete.hasNext(); ) {
                if (childToDelete.next().getProducts().isEmpty()) {
                    childToDelete.remove();
                }
            }
        }
    }

    public void replaceByProductId(String theProductId, Product theProduct) {
        if(products != null) {
            // indexOf matches by productId, so the stored product with theProduct's id is swapped
            // for theProduct; nothing is added when no match exists.
            final int indexProduct = products.indexOf(theProduct);

            if(-1 != indexProduct) {
                products.set(indexProduct, theProduct);
            }
        }

        if(children != null) {
            for (ProductsInGroup child : children) {
                child.replaceByProductId(theProductId, theProduct);
            }
        }
    }
}
