/*
 * Forwards a failed task to its LibraryFragment's showError, which switches the screen to its
 * retry message; the exception itself is ignored.
 */
package app.recents;

import com.google.android.gms.tasks.OnFailureListener;

public final class LibraryFailureListener implements OnFailureListener {

    public final LibraryFragment owner;

    public LibraryFailureListener(LibraryFragment libraryFragment) {
        this.owner = libraryFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        LibraryFragment libraryFragment = this.owner;
        libraryFragment.showError();
    }
}
