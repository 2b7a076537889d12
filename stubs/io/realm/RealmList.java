/*
 * Stand-in for Realm (io.realm), whose native database does not run on a JVM: an in-memory object
 * store with the members the app calls. Stored and returned objects are copies, as Realm's are.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
