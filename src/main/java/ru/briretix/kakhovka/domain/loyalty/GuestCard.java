/*
 * Realm-stored card identified by its number string, the key Guest sorts cards by.
 */
package ru.briretix.kakhovka.domain.loyalty;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
@AllArgsConstructor
@RealmClass
public class GuestCard implements RealmModel {

    @Setter private String number;

    /**
     * Returns a new card with a fixed number.
     */
    public static GuestCard demo() {
        return new GuestCard("testCard");
    }
}
