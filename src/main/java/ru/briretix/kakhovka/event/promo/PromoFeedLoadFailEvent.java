/*
 * Empty event class with no fields, so only its type carries meaning to subscribers.
 */
package ru.briretix.kakhovka.event.promo;

public class PromoFeedLoadFailEvent {
}
