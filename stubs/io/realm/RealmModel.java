/*
 * Stand-in for Realm (io.realm), whose native database does not run on a JVM: an in-memory object
 * store with the members the app calls. Stored and returned objects are copies, as Realm's are.
 */
package io.realm;

public interface RealmModel {
}
