/*
 * Supplies the five top-level screens of a ViewPager2 in a fixed order: recents, library, editor,
 * collections and about. FragmentStateAdapter calls createFragment when a page is first shown or
 * recreated, so each call returns a new fragment.
 */
package app.gardenex.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.recents.AboutFragment;
import app.recents.CollectionsFragment;
import app.recents.EditorFragment;
import app.recents.LibraryFragment;
import app.recents.RecentsFragment;

public final class ScreenPagerAdapter extends FragmentStateAdapter {

    /**
     * Fixed at five pages, which must match the positions handled in createFragment.
     */
    @Override
    public final int getItemCount() {
        int i = 5;
        return i;
    }

    public ScreenPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new RecentsFragment();
                break;
            case 1:
                fragment = new LibraryFragment();
                break;
            case 2:
                fragment = new EditorFragment();
                break;
            case 3:
                fragment = new CollectionsFragment();
                break;
            case 4:
                fragment = new AboutFragment();
                break;
            // Positions outside 0 to 4 fall back to AboutFragment, though getItemCount keeps
            // ViewPager2 inside that range.
            default:
                fragment = new AboutFragment();
                break;
        }
        return fragment;
    }
}
