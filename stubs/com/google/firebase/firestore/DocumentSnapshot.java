// Stand-in for Cloud Firestore's DocumentSnapshot (Firebase is not served here): a copy of one
// document of the in-memory FirebaseFirestore stand-in as it was when read.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Has only getData, with no exists, get or getId.
 */
public final class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    // The document's fields, or null when it does not exist.
    public Map<String, Object> getData() {
        return data;
    }
}
