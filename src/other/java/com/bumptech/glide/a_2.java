/*
 * Holds one field; clone makes a shallow Object.clone copy that shares w and rethrows failure
 * unchecked.
 */
package com.bumptech.glide;

public final class a_2 implements Cloneable {
    public e4.a_2 w;

    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
