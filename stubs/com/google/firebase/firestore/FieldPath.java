// Part of the Firestore stand-in: a dotted path to a field.
package com.google.firebase.firestore;

import java.util.Map;

public final class FieldPath {
    final String[] segments;

    private FieldPath(String[] segments) {
        this.segments = segments;
    }

    /**
     * Names go unchecked here; Firestore throws on an empty path or name.
     */
    public static FieldPath of(String... fieldNames) {
        return new FieldPath(fieldNames.clone());
    }

    static FieldPath fromDotted(String path) {
        return new FieldPath(path.split("\\."));
    }

    Object read(Map<String, Object> data) {
        Object value = data;
        for (String segment : segments) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
