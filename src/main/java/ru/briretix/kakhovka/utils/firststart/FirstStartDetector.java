/*
 * Declares one check reporting whether this is the first start; implementations decide how to
 * track it.
 */
package ru.briretix.kakhovka.utils.firststart;

public interface FirstStartDetector {
    boolean isFirsStart();
}
