/*
 * Empty event whose type alone signals that loading the nomenclature failed.
 */
package ru.briretix.kakhovka.event.nomenclature;

public class NomenclatureLoadFailEvent {
}
