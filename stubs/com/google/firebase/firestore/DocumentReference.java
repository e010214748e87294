// Part of the Firestore stand-in: one document, read and written in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + Values.trim(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    public Task<Void> set(Object data) {
        firestore.write(path, (Map<String, Object>) Values.fromObject(data));
        return Tasks.forResult(null);
    }

    /** Updates the named fields of an existing document; a FieldValue transforms the current value. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = firestore.read(path);
        if (data == null) return Tasks.forException(new IllegalStateException("No document to update: " + path));
        Object[] pairs = new Object[moreFieldsAndValues.length + 2];
        pairs[0] = field;
        pairs[1] = value;
        System.arraycopy(moreFieldsAndValues, 0, pairs, 2, moreFieldsAndValues.length);
        // A dotted name is stored as one literal top-level key, whereas Firestore updates the
        // nested field, and an unpaired trailing argument is dropped here where Firestore throws.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String name = (String) pairs[i];
            Object v = pairs[i + 1];
            data.put(name, v instanceof FieldValue ? ((FieldValue) v).apply(data.get(name)) : Values.fromObject(v));
        }
        firestore.write(path, data);
        return Tasks.forResult(null);
    }
}
