// Stand-in for Cloud Firestore's SetOptions (Firebase is not served here): merge() makes a set
// join its fields to the stored document instead of replacing it.
package com.google.firebase.firestore;

/**
 * Has merge() only, not mergeFields.
 */
public final class SetOptions {

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
