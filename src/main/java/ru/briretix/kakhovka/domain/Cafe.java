/*
 * Immutable holder of three string identifiers, built by Jackson through the annotated
 * constructor, with Lombok generating getters, equals, hashCode and toString.
 */
package ru.briretix.kakhovka.domain;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public final class Cafe {

    private final String integrationId;
    private final String promoFeedId;
    private final String loyaltyIntegrationId;

    /**
     * Jackson binds each JSON property to the parameter of the same name; a property absent from
     * the input leaves that field null.
     */
    @JsonCreator
    public Cafe(@JsonProperty("integrationId") String integrationId,
                @JsonProperty("promoFeedId") String promoFeedId,
                @JsonProperty("loyaltyIntegrationId") String loyaltyIntegrationId) {
        this.integrationId = integrationId;
        this.promoFeedId = promoFeedId;
        this.loyaltyIntegrationId = loyaltyIntegrationId;
    }
}
