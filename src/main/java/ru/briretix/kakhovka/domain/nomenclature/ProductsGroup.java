/*
 * Holds the flat header of a product group, its id, name and sort order, for Realm storage;
 * equality uses groupId only, and the all-args constructor takes the fields in that order.
 */
package ru.briretix.kakhovka.domain.nomenclature;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(of = {"groupId"})
@ToString
@AllArgsConstructor
@NoArgsConstructor
@RealmClass
@Builder
public class ProductsGroup implements RealmModel {

    private String groupId;

    private String name;

    private Integer order;

    public static ProductsGroup demo() {
        return ProductsGroup.builder().groupId("testId").name("Test name").order(0).build();
    }
}
