/*
 * Immutable value for one promo item: an id, a title, body text, an image link and an info link.
 * Jackson builds it from JSON through the annotated constructor, and code can build it through the
 * Lombok builder.
 */
package ru.briretix.kakhovka.domain.promo;

import android.support.annotation.VisibleForTesting;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class PromoMaterial {
    String promoMaterialId;
    String title;
    String text;
    String imageUrl;
    String infoUrl;

    /**
     * Jackson binds each named JSON property to its parameter. A property missing from the input
     * arrives as null, since nothing here checks for it.
     */
    @JsonCreator
    public PromoMaterial(@JsonProperty("promoMaterialId") String promoMaterialId,
                         @JsonProperty("title") String title,
                         @JsonProperty("text") String text,
                         @JsonProperty("imageUrl") String imageUrl,
                         @JsonProperty("infoUrl") String infoUrl) {
        this.promoMaterialId = promoMaterialId;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.infoUrl = infoUrl;
    }

    /**
     * Returns a fixed sample instance with placeholder links for tests, filled in through the
     * builder.
     */
    @VisibleForTesting
    public static PromoMaterial demo() {
        return builder()
                .promoMaterialId("demo1")
                .title("Заголовок на кириллице")
                .text("Текст на кириллице")
                .imageUrl("http://via.placeholder.com/350x150")
                .infoUrl("https://google.com")
                .build();
    }
}
