// Part of the Firestore stand-in: a collection of documents.
package com.google.firebase.firestore;

import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + Values.trim(documentPath));
    }

    public DocumentReference document() {
        // The id here uses hex digits only, whereas Firestore's automatic ids draw from letters
        // and digits.
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }
}
