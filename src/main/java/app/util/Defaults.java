/*
 * Holds one shared default string that any caller may reassign.
 */
package app.util;

public abstract class Defaults {

    public static String placeholder = "qqq";
}
