/*
 * Realm-stored wallet with a name and an integer balance.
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
public class GuestWallet implements RealmModel {

    @Setter private String name;
    @Setter private Integer balance; // in kopecks

    /**
     * Divides by 100.0 to give rubles as a double, e.g. 10000 becomes 100.0; a null balance throws
     * on unboxing.
     */
    public Double getBalanceRub() {
        return balance / 100.0;
    }

    public static GuestWallet demo() {
        return new GuestWallet("test", 10000);
    }
}
