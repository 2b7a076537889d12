/*
 * Realm-stored guest keyed by phone, holding lists of cards and wallets. Both list setters copy
 * and sort their input before wrapping it in a RealmList, so getFirstCard and getFirstWallet
 * return the entry with the lowest number or name. demo builds a guest through those same setters.
 */
package ru.briretix.kakhovka.domain.loyalty;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@ToString
@Data
@RealmClass
@JsonIgnoreProperties(ignoreUnknown = true)
public class Guest implements RealmModel {

    @PrimaryKey @Setter private Long phone;
    private RealmList<GuestCard> cards;
    private RealmList<GuestWallet> wallets;

    /**
     * Sorting a copy leaves the caller's list untouched; a null list fails on the copy, and a null
     * card number fails during comparison.
     */
    public void setCards(List<GuestCard> cards) {
        List<GuestCard> sortedCards = new ArrayList<>(cards);
        Collections.sort(sortedCards, (card, otherCard) -> card.getNumber()
                .compareTo(otherCard.getNumber()));
        this.cards = new RealmList<>(sortedCards
                .toArray(new GuestCard[cards.size()]));
    }

    public void setWallets(List<GuestWallet> wallets) {
        List<GuestWallet> sortedWallets = new ArrayList<>(wallets);
        Collections.sort(sortedWallets, (wallet, otherWallet) -> wallet.getName()
                .compareTo(otherWallet.getName()));
        this.wallets = new RealmList<>(sortedWallets
                .toArray(new GuestWallet[wallets.size()]));
    }

    /**
     * Throws when there are no cards or cards was never set, unlike getFirstWallet, which returns
     * null for an empty list.
     */
    public GuestCard getFirstCard() {
        return cards.get(0);
    }

    public GuestWallet getFirstWallet() {
        if (wallets.isEmpty()) {
            return null;
        }
        return wallets.get(0);
    }

    public static Guest demo() {
        Guest guest = new Guest();
        guest.setPhone(79102974686L);
        guest.setCards(Collections.singletonList(GuestCard.demo()));
        guest.setWallets(Collections.singletonList(GuestWallet.demo()));
        return guest;
    }
}
