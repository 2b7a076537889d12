/*
 * Functional interface mapping one argument of type T to a result of type R.
 */
package ru.briretix.kakhovka.utils.backports;

@FunctionalInterface
public interface Function<T, R> {

    R apply(T t);

}
