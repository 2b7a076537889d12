/*
 * Holds one slide's name and image URL; Lombok generates the constructor and getters.
 */
package ru.briretix.kakhovka.ui.promo;

import lombok.Data;

@Data
public final class ImageSlide {
    private final String name;
    private final String url;
}
