/*
 * Base unchecked exception that records which fragment a failure concerns, together with the
 * message; subclasses such as FragmentContainerException supply the text.
 */
package app.fragment;

import h1.Fragment;
import vb.Intrinsics;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        Intrinsics.h(fragment, "fragment");
        this.fragment = fragment;
    }
}
