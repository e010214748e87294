// Part of the Firestore stand-in: the fields of one document as read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Object get(String field) {
        return get(FieldPath.fromDotted(field));
    }

    public Object get(FieldPath fieldPath) {
        return data == null ? null : fieldPath.read(data);
    }

    public <T> T get(String field, Class<T> valueType) {
        return Values.convert(get(field), valueType);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        // Maps through Gson by field name, so Firestore's @PropertyName and setter mapping are not
        // honoured.
        return data == null ? null : Values.convert(data, valueType);
    }
}
