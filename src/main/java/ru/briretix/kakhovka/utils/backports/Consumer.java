/*
 * Functional interface that takes one argument and returns nothing, usable as a lambda target.
 */
package ru.briretix.kakhovka.utils.backports;

@FunctionalInterface
public interface Consumer<T1> {

    void accept(T1 t1);

}
