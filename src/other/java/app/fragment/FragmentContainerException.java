/*
 * Runtime exception for a fragment placed into an unsuitable container, carrying the fragment
 * through FragmentException. The three-argument constructor also keeps the ViewGroup involved and
 * picks one of two messages by n. The two-argument constructor uses its message as given and
 * leaves container null.
 */
package app.fragment;

import android.view.ViewGroup;

import h1.Fragment;
import vb.Intrinsics;

public final class FragmentContainerException extends FragmentException {
    /**
     * Stays null unless the three-argument constructor sets it.
     */
    public ViewGroup container = null;

    // n == 1: the container is not a FragmentContainerView; any other value: a <fragment> tag was used
    public FragmentContainerException(Fragment fragment, ViewGroup container, int n) {
        // For example, n == 1 gives a message ending in "which is not a FragmentContainerView",
        // while n == 0 gives the "<fragment> tag" message.
        super(fragment, n != 1
                ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container
                : "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
        if (n == 1) {
            Intrinsics.h(container, "container");
        }
        this.container = container;
    }

    public FragmentContainerException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
