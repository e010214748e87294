package app.recents;

import z6.d_2;

/**
 * Sends any failure to owner.showError; the exception itself is not used.
 */
public final class LibraryFailureListener implements d_2 {

    public final LibraryFragment owner;

    public LibraryFailureListener(LibraryFragment libraryFragment) {
        this.owner = libraryFragment;
    }

    @Override // z6.d_2
    public final void e(Exception exc) {
        int i = LibraryFragment.DEFAULT_INDEX;
        LibraryFragment libraryFragment = this.owner;
        libraryFragment.showError();
    }
}
