/*
 * Immutable holder of a priority, a version and a SessionSource, all fixed at construction.
 */
package app.assets;

public final class SessionInfo {
    public final int priority;
    public final int version;
    public final SessionSource source;

    public SessionInfo(int priority, int version, SessionSource source) {
        this.priority = priority;
        this.version = version;
        this.source = source;
    }
}
