/*
 * TabLayoutMediator calls onConfigureTab for each page position, and the strategy reads the
 * fragment's categories list at that index. The list must therefore hold Category items in page
 * order and be at least as long as the page count.
 */
package app.fragment;

import androidx.annotation.NonNull;

import app.recents.LibraryFragment;

import com.dorteno.gardenex.model.Category;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names each Library tab after the category shown on its page.
 */
public final class CategoryTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final LibraryFragment fragment;

    public CategoryTabStrategy(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(((Category) fragment.categories.get(position)).getName());
    }
}
