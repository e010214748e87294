// Part of the Firestore stand-in: ordered, limited, paged reads of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<FieldPath> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();
    private long limit = -1;
    private Object[] startAfter;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(firestore, path);
        q.orderFields.addAll(orderFields);
        q.orderDirections.addAll(orderDirections);
        q.limit = limit;
        q.startAfter = startAfter;
        return q;
    }

    public Query orderBy(String field, Direction direction) {
        return orderBy(FieldPath.fromDotted(field), direction);
    }

    public Query orderBy(FieldPath field, Direction direction) {
        Query q = copy();
        q.orderFields.add(field);
        q.orderDirections.add(direction);
        return q;
    }

    /**
     * A negative limit means no limit here, whereas Firestore rejects any limit that is not
     * positive.
     */
    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Query startAfter(Object... fieldValues) {
        if (fieldValues.length > orderFields.size()) {
            throw new IllegalArgumentException("Too many arguments provided to startAfter().");
        }
        Query q = copy();
        q.startAfter = fieldValues.clone();
        return q;
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        Object[] values = new Object[orderFields.size()];
        for (int i = 0; i < values.length; i++) values[i] = orderFields.get(i).read(snapshot.data);
        return startAfter(values);
    }

    private int compare(Map<String, Object> a, Map<String, Object> b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = Values.compare(orderFields.get(i).read(a), orderFields.get(i).read(b));
            if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
        }
        return 0;
    }

    private int compareToCursor(Map<String, Object> doc) {
        for (int i = 0; i < startAfter.length; i++) {
            int c = Values.compare(orderFields.get(i).read(doc), startAfter[i]);
            if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
        }
        return 0;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (String docPath : firestore.children(path)) {
            Map<String, Object> data = firestore.read(docPath);
            boolean hasFields = true;
            // A field stored as explicit null also drops the document here, whereas Firestore
            // keeps it and sorts nulls first, excluding only documents where the field is missing.
            for (FieldPath f : orderFields) hasFields &= f.read(data) != null;
            if (!hasFields) continue;
            if (startAfter != null && compareToCursor(data) <= 0) continue;
            docs.add(new QueryDocumentSnapshot(new DocumentReference(firestore, docPath), data));
        }
        // With no orderBy, and among ties, the store's insertion order stands, whereas Firestore
        // falls back to document id order.
        docs.sort((a, b) -> compare(a.data, b.data));
        if (limit >= 0 && docs.size() > limit) docs = new ArrayList<>(docs.subList(0, (int) limit));
        return Tasks.forResult(new QuerySnapshot(docs));
    }
}
