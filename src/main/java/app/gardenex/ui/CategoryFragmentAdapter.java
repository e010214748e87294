/*
 * Builds one CategoryFragment per category for a ViewPager2 in LibraryFragment. It uses that
 * fragment's child fragment manager and lifecycle, so the pages are kept and restored with it.
 * Each page receives its Category as the "category" Parcelable argument.
 */
package app.gardenex.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.recents.CategoryFragment;
import app.recents.LibraryFragment;

import com.dorteno.gardenex.model.Category;

import java.util.ArrayList;

public final class CategoryFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList<Category> categories;

    public CategoryFragmentAdapter(LibraryFragment fragment, ArrayList<Category> arrayList) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        // The list is held by reference, so changes to it need adapter notifications before the
        // pager shows them.
        this.categories = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final Fragment createFragment(int current) {
        Category category = (Category) categories.get(current);
        Category category2 = category;
        Fragment categoryFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category2);
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }
}
