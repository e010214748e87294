/*
 * Throws IllegalStateException once the released flag is set.
 */
package app.resource;

public final class ReleaseGuard {

    /**
     * volatile makes a release on one thread visible to checks on others.
     */
    public volatile boolean released;

    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
