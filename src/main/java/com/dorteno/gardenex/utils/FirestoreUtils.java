/*
 * Builds a Firestore document reference for the given slash-separated path from the supplied
 * FirebaseFirestore instance.
 */
package com.dorteno.gardenex.utils;

import androidx.annotation.Keep;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.firestore.DocumentReference;

@Keep
public class FirestoreUtils {

    public static DocumentReference getReference(String path, FirebaseFirestore firestore) {

        path.replaceFirst(" ", "");
        return firestore.document(path);
    }
}
