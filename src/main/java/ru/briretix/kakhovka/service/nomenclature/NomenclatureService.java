/*
 * Starts an asynchronous menu load whose outcome arrives as event-bus posts.
 */
package ru.briretix.kakhovka.service.nomenclature;

public interface NomenclatureService {

    void loadNomenclature();
}
