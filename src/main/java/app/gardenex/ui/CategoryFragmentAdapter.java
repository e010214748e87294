package app.gardenex.ui;

import android.os.Bundle;

import app.recents.CategoryFragment;
import app.recents.LibraryFragment;

import com.dorteno.gardenex.model.Category;

import java.util.ArrayList;

public final class CategoryFragmentAdapter extends k2.f_2 {
    /**
     * Kept by reference, so changes to the passed list change the page count.
     */
    public final ArrayList<Category> categories;

    public CategoryFragmentAdapter(LibraryFragment fragment, ArrayList<Category> arrayList) {
        super(fragment.j(), fragment.i0);
        this.categories = arrayList;
    }

    @Override
    public final int a() {
        return this.categories.size();
    }

    /**
     * Builds a new CategoryFragment on every call and passes the category under "category";
     * Category must be Parcelable.
     */
    @Override
    public final h1.w_2 w(int current) {
        int i = CategoryFragment.DEFAULT_INDEX;
        Category category = (Category) categories.get(current);
        Category category2 = category;
        h1.w_2 categoryFragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category2);
        categoryFragment.O(bundle);
        return categoryFragment;
    }
}
