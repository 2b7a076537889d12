/*
 * Models a menu item read from JSON and kept in Realm, holding an image set, a list of modifiers
 * and a price in kopecks; products are equal when their productId matches, which the group tree
 * relies on when it removes or replaces products. The favorite flag and the comment are skipped by
 * JSON, so they are never filled from or written to it.
 */
package ru.briretix.kakhovka.domain.nomenclature;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import ru.briretix.kakhovka.domain.userdata.Comment;
import ru.briretix.kakhovka.utils.RandomUtils;

@Data
@EqualsAndHashCode(of = "productId")
@NoArgsConstructor
@RealmClass
@JsonIgnoreProperties(ignoreUnknown = true)
public class Product implements RealmModel {

    private String productId;

    private String name;

    private String description;
    private ImageSet images;

    private RealmList<Modifier> modifiers;
    /*В копейках*/
    private Integer price;
    /*В избранных*/
    @JsonIgnore
    private boolean favorite;
    /*Комментарий к продукту*/
    @JsonIgnore
    private Comment comment;

    /**
     * 299_00 kopecks is 29900, shown as 299 rubles; modifiers stay unset here and are added only
     * by demoWithModificator.
     */
    public static Product demo() {
        final Product product = new Product();

        product.setName(RandomUtils.randomString(5));
        product.setDescription(RandomUtils.randomString(1125));
        product.setProductId(RandomUtils.randomString(10));
        product.setImages(ImageSet.demo());
        product.setPrice(299_00);

        return product;
    }

    public static Product demoWithModificator() {
        final Product product = demo();

        product.setModifiers(new RealmList<>(Modifier.demo()));

        return product;
    }

    @Override
    public String toString() {
        return "Product{productId='" + productId + "', name='" + name + "'}";
    }

    /**
     * Expects the modifiers list to be set and reports true when it holds no entries.
     */
    @JsonIgnore
    public boolean isEmptyModificators() {
        return getModifiers().isEmpty();
    }

    @JsonIgnore
    public int getPriceRub() {
        // Truncates to whole rubles, so 29950 gives 299; a null price fails on unboxing.
        return getPrice() / 100;
    }

    /**
     * True once a comment is attached locally, since JSON never fills this field.
     */
    public boolean hasComment() {
        return getComment() != null;
    }
}
