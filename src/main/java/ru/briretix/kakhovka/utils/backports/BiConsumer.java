/*
 * Functional interface that takes two arguments and returns nothing, usable as a lambda target.
 */
package ru.briretix.kakhovka.utils.backports;

@FunctionalInterface
public interface BiConsumer<T1, T2> {

    void accept(T1 t1, T2 t2);

}
