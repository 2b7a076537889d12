/*
 * Stand-in for Realm (io.realm), whose native database does not run on a JVM: an in-memory object
 * store with the members the app calls. Stored and returned objects are copies, as Realm's are.
 */
package io.realm;

import java.io.File;

/**
 * Names the store; one store is kept per file path, as Realm keeps one file.
 */
public class RealmConfiguration {
    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    public static class Builder {

        public Builder deleteRealmIfMigrationNeeded() {
            // The store is in memory and has no schema versions to migrate.
            return this;
        }

        /**
         * Without Realm.init this throws; Realm's Builder constructor throws instead.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.filesDir(), "default.realm").getPath());
        }
    }
}
