/*
 * Immutable pair of list position and top padding; Lombok @Data supplies constructor, getters,
 * equals and hashCode.
 */
package ru.briretix.kakhovka.utils;

import lombok.Data;

@Data
public final class ScrollPositionState {

    private final int position;
    private final int topPadding;

}
