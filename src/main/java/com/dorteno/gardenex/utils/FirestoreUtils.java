package com.dorteno.gardenex.utils;

import androidx.annotation.Keep;

import com.google.firebase.firestore.FirebaseFirestore;

import f9.f_2;

import j9.k_2;

@Keep
public class FirestoreUtils {

    /**
     * path must be non-null; replaceFirst fails on null.
     */
    public static f_2 getReference(String path, FirebaseFirestore firestore) {

        path.replaceFirst(" ", "");
        firestore.b();
        return f_2.b(k_2.l(path), firestore);
    }
}
