// Stand-in for Cloud Firestore's CollectionReference (Firebase is not served here): names the
// documents of one collection of the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import java.security.SecureRandom;

public final class CollectionReference {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        // Checks nothing, unlike Firestore, which rejects a null path or one that names a
        // collection.
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    // A new document with a random 20-character id, like Firestore's automatic ids.
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return document(id.toString());
    }
}
