/*
 * Event holding a list of promo materials in one final field, from which Lombok generates the
 * constructor, getter, equals, hashCode and toString.
 */
package ru.briretix.kakhovka.event.promo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import ru.briretix.kakhovka.domain.promo.PromoMaterial;

@Data
@EqualsAndHashCode
@ToString
public final class PromoFeedLoadSuccessEvent {
    private final List<PromoMaterial> promoMaterials;
}
