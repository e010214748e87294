/*
 * Wraps a non-null object as a Key: its digest input is the object's toString encoded with
 * Key.CHARSET, while equals and hashCode delegate to the wrapped object.
 */
package app.cache.key;

import java.security.MessageDigest;

import load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        if (obj != null) {
            this.object = obj;
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override // load.Key
    public final void updateDigest(MessageDigest messageDigest) {
        // Two objects with the same toString feed identical bytes here even when they are not
        // equal.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override // load.Key
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override // load.Key
    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
