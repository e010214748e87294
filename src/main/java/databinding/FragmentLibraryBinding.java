/*
 * Holds the library fragment's views: a tab bar over a ViewPager2 of pages, a title, a status
 * text, and a loading layout with its progress bar. All fields are final and are set once by the
 * constructor, which neither looks views up nor checks them for null.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_library; tabLayout is the view layoutTab.
 */
public final class FragmentLibraryBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView tvTitle;
    public final TextView txtStatus;
    public final ViewPager2 viewPager;

    public FragmentLibraryBinding(ConstraintLayout root, TabLayout tabLayout, ProgressBar progressBar, LinearLayout progressLayout,
            TextView tvTitle, TextView txtStatus, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.tvTitle = tvTitle;
        this.txtStatus = txtStatus;
        this.viewPager = viewPager;
    }
}
