/*
 * Builds an i_2 for a document path in a given Firestore instance by passing m.q of the path,
 * together with the instance, to i_2.b.
 */
package com.dorteno.gardenex.Network;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.firebase.firestore.FirebaseFirestore;

import f.f.b.c.a;
import f.f.d.u.i0.m;
import f.f.d.u.i_2;

import java.util.Objects;

@Keep
public class FirestoreUtils {

    public static i_2 getReference(@NonNull String documentPath, @NonNull FirebaseFirestore firebaseFirestore) {

        documentPath.replaceFirst(" ", "");
        // A null instance throws NullPointerException before the path is checked.
        Objects.requireNonNull(firebaseFirestore);
        a.z(documentPath, "Provided document path must not be null.");
        firebaseFirestore.b();
        return i_2.b(m.q(documentPath), firebaseFirestore);
    }
}
