/*
 * Realm-backed store for favourite records that works on one injected Realm instance. Reads return
 * detached copies through copyFromRealm. Each write wraps its change in its own begin/commit
 * transaction.
 */
package ru.briretix.kakhovka.service.favorites;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import lombok.RequiredArgsConstructor;

import ru.briretix.kakhovka.domain.nomenclature.Product;

@RequiredArgsConstructor
public class FavoritesRepositoryImpl implements FavoritesRepository {

    private final Realm realm;

    @Override
    public Product delete(Product product) {
        RealmResults<FavoritesProduct> foundResult =
                realm.where(FavoritesProduct.class)
                        .equalTo("productId", product.getProductId())
                        .findAll();
        // A product with no entry, e.g. one already removed, has nothing to delete and comes back
        // as passed.
        if (foundResult.isEmpty()) {
            return product;
        }
        // The product is copied out before the delete because the managed record can't be read
        // once removed; every match is then deleted, though the primary key allows at most one.
        FavoritesProduct deletedElement = foundResult.get(0);
        product = realm.copyFromRealm(deletedElement).getProduct();
        realm.beginTransaction();
        foundResult.deleteAllFromRealm();
        realm.commitTransaction();
        return product;
    }

    @Override
    public FavoritesProduct findOne(String productId) {
        FavoritesProduct foundResult = realm.where(FavoritesProduct.class)
                .equalTo("productId", productId)
                .findFirst();
        return foundResult != null ? realm.copyFromRealm(foundResult) : null;
    }

    @Override
    public long count() {
        return realm.where(FavoritesProduct.class).count();
    }

    @Override
    public FavoritesProduct save(FavoritesProduct product) {
        // Replaces any existing record with the same productId; the returned object is the managed
        // one from Realm, not a detached copy.
        realm.beginTransaction();
        product = realm.copyToRealmOrUpdate(product);
        realm.commitTransaction();
        return product;
    }

    @Override
    public void deleteAll() {
        realm.beginTransaction();
        realm.delete(FavoritesProduct.class);
        realm.commitTransaction();
    }

    @Override
    public List<FavoritesProduct> findAllOrderByCreateTimestampAsc() {
        RealmResults<FavoritesProduct> foundResult =
                realm.where(FavoritesProduct.class).sort("createTimestamp", Sort.ASCENDING).findAll();
        // Oldest first; the detached copies stay usable after the results change or the Realm is
        // closed.
        return realm.copyFromRealm(foundResult);
    }
}
