// Stand-in for Cloud Firestore's DocumentReference (Firebase is not served here): reads and writes
// one document of the in-memory FirebaseFirestore stand-in; each call returns a completed Task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        // Only a Map is accepted here; Firestore also takes plain Java objects.
        firestore.write(path, (Map<?, ?>) data, options != null && options.merge, false);
        return Tasks.forResult(null);
    }

    // Like Firestore, an update of a document that does not exist fails.
    public Task<Void> update(Map<String, Object> data) {
        // A dotted key stays one field; Firestore's update reads it as a nested path.
        if (!firestore.write(path, data, true, true)) {
            return Tasks.forException(new IllegalStateException("no document at " + path));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.delete(path);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore.read(path)));
    }
}
