/*
 * Realm-persisted pairing of a phone number with an access token, with the phone as primary key.
 */
package ru.briretix.kakhovka.domain.loyalty;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Data
@EqualsAndHashCode(of = "phone")
@AllArgsConstructor
@NoArgsConstructor
@RealmClass
public class AccessCredentials implements RealmModel {

    @PrimaryKey @Setter private Long phone;
    @Setter private String accessToken;

    /**
     * Returns a new instance holding fixed phone and token values.
     */
    public static AccessCredentials demo() {
        return new AccessCredentials(79102974686L, "testToken");
    }
}
