// Part of the Firestore stand-in: field transforms for update().
package com.google.firebase.firestore;

/**
 * Only increment exists here; delete, serverTimestamp and the array transforms are absent.
 */
public abstract class FieldValue {
    abstract Object apply(Object current);

    public static FieldValue increment(long l) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                if (current instanceof Double) return (Double) current + l;
                return (current instanceof Number ? ((Number) current).longValue() : 0L) + l;
            }
        };
    }
}
