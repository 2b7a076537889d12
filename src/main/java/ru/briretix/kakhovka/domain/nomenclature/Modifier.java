/*
 * Describes an add-on for a product, kept in Realm and read from JSON with unknown fields skipped;
 * two modifiers count as equal when their modifierId matches, whatever their other fields hold.
 */
package ru.briretix.kakhovka.domain.nomenclature;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import ru.briretix.kakhovka.utils.RandomUtils;

@Data
@EqualsAndHashCode(of = {"modifierId"})
@NoArgsConstructor
@RealmClass
@JsonIgnoreProperties(ignoreUnknown = true)
public class Modifier implements RealmModel {

    private Integer modifierId;

    private String name;

    private String description;

    private String imageUrl;
    /*В копейках*/
    private Integer price;

    // Random name and description with a random id, priced at 1000 kopecks, which getPriceRub
    // reports as 10.
    public static Modifier demo() {
        final Modifier modifier = new Modifier();

        modifier.setName(RandomUtils.randomString(5));
        modifier.setDescription(RandomUtils.randomString(125));
        modifier.setModifierId(RandomUtils.nextInt());
        modifier.setPrice(1000);

        return modifier;
    }

    @Override
    public String toString() {
        return "Product{modifierId='" + modifierId + "', name='" + name + "'}";
    }

    // Integer division truncates leftover kopecks, so 1050 gives 10; price must be set, as a null
    // value fails on unboxing.
    @JsonIgnore
    public int getPriceRub() {
        return getPrice() / 100;
    }
}
