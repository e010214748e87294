/*
 * Exposes a ReleaseGuard so callers can check release state.
 */
package app.resource;

public interface GuardProvider {

    ReleaseGuard getGuard();
}
