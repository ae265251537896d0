// Stand-in for Cloud Firestore's FirebaseFirestore (Firebase is not served here): one in-memory
// database of documents kept by path ("users/{uid}/groups/{id}"). Writes complete at once as real
// play-services Tasks, whose listeners run on the main looper.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    // Document path -> fields, as stored.
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : new HashMap<>(fields);
    }

    // Stores the fields as real Firestore returns them: whole numbers as Long, dates as Timestamp.
    // With merge the fields join the stored ones; update requires the document to exist.
    synchronized boolean write(String path, Map<?, ?> data, boolean merge, boolean mustExist) {
        Map<String, Object> fields = documents.get(path);
        if (fields == null && mustExist) {
            return false;
        }
        // Merge is shallow: a nested map replaces the stored one, while Firestore merges nested
        // fields.
        if (fields == null || !merge) {
            fields = new HashMap<>();
            documents.put(path, fields);
        }
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            Object value = entry.getValue();
            // Only top-level values change and a Float stays Float; Firestore converts nested
            // values too and returns Double.
            if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                value = ((Number) value).longValue();
            } else if (value instanceof Date) {
                value = new Timestamp((Date) value);
            }
            fields.put((String) entry.getKey(), value);
        }
        return true;
    }

    synchronized void delete(String path) {
        documents.remove(path);
    }
}
