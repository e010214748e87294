/*
 * Keeps one shared AppHelper at version 0, which takes every switch's default branch.
 */
package app.ads;

public final class AppHolder {
    public static final AppHelper instance = new AppHelper(0);
}
