/*
 * Stores three image URLs for one picture at different sizes, persisted through Realm, with Lombok
 * generating accessors, both constructors, equality over all three fields and toString.
 */
package ru.briretix.kakhovka.domain.nomenclature;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@RealmClass
@ToString
public class ImageSet implements RealmModel {

    private String origin;
    private String medium;
    private String small;

    /**
     * Builds all three URLs from one sample base, each differing only in its appended size query,
     * e.g. base + "?size=small" for the small slot.
     */
    public static ImageSet demo() {
        return new ImageSet(origin("https://img.menu.example/products/sample/sample.jpg"),
                medium("https://img.menu.example/products/sample/sample.jpg"),
                small("https://img.menu.example/products/sample/sample.jpg"));
    }

    private static String medium(String base) {
        return base + "?size=medium";
    }

    private static String small(String base) {
        return base + "?size=small";
    }

    private static String origin(String base) {
        return base + "?size=origin";
    }

}
