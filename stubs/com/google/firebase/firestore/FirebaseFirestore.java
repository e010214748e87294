// Stand-in for Cloud Firestore (not served here): a working in-memory document store.
// At first use it loads the JSON file named by the system property "firestore.data"
// (an object from document path to the document's fields); when that property names another
// file, the store is emptied and loaded from it. Tasks are real play-services Tasks.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private String source;
    private boolean loaded;

    private FirebaseFirestore() {
    }

    private void load(String source) {
        this.source = source;
        this.loaded = true;
        documents.clear();
        if (source == null) return;
        try (Reader reader = new FileReader(source)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                documents.put(e.getKey(), (Map<String, Object>) Values.fromJson(e.getValue()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read firestore.data " + source, e);
        }
    }

    /**
     * Needs no FirebaseApp, unlike the real getInstance, which throws when no default app has been
     * initialised.
     */
    public static synchronized FirebaseFirestore getInstance() {
        String source = System.getProperty("firestore.data");
        if (!instance.loaded || !java.util.Objects.equals(source, instance.source)) {
            instance.load(source);
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, Values.trim(path));
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, Values.trim(path));
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : (Map<String, Object>) Values.copy(data);
    }

    synchronized void write(String path, Map<String, Object> data) {
        documents.put(path, data);
    }

    synchronized List<String> children(String collectionPath) {
        List<String> out = new ArrayList<>();
        for (String path : documents.keySet()) {
            int cut = path.lastIndexOf('/');
            if (cut > 0 && path.substring(0, cut).equals(collectionPath)) out.add(path);
        }
        return out;
    }

}
