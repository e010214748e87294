/*
 * Bottom-bar click handler for MainActivity. Each instance is bound to one tab index and, when
 * clicked, highlights that tab's icon and label through selectTab and moves the ViewPager2 to the
 * matching page. Tab 2 has no bar icon of its own here, so it only greys whichever tab is
 * currently highlighted and changes page. Every access to the activity's binding goes through the
 * same uninitialized-property check, so a click before the binding is set throws.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityMainBinding;

/**
 * One listener per bottom-bar tab. tabIndex 0 to 3 map to pages 0 to 3,
 * and any other value maps to the About tab and page 4. Each page index must match the ViewPager2
 * adapter's page order.
 */
public final class MainTabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0, 1, 2 and 3 pick the Recent, Library, page-2 and Collection
     * branches, and any other value, such as 4 or -1, picks About.
     */
    public final int tabIndex;
    public final MainActivity activity;

    public MainTabClickListener(MainActivity mainActivity, int i) {
        this.tabIndex = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.tabIndex;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0: {
                // binding is read again before each use instead of being kept, and every read is
                // checked. The throw null after each check is never reached.
                ActivityMainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The icon and the label both come from the included bottomBar binding.
                ImageView imgRecent = binding.bottomBar.imgRecent;
                ActivityMainBinding binding1 = mainActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvRecent = binding1.bottomBar.tvRecent;
                // The tab is highlighted before the page changes.
                mainActivity.selectTab(imgRecent, tvRecent);
                ActivityMainBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On ViewPager2, setCurrentItem(int) scrolls smoothly to the requested page.
                binding2.viewPager.setCurrentItem(0);
                return;
            }
            case 1: {
                ActivityMainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imgLibrary = binding.bottomBar.imgLibrary;
                ActivityMainBinding binding1 = mainActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvLibrary = binding1.bottomBar.tvLibrary;
                // Follows the same pattern as tab 0, using the Library views and page 1.
                mainActivity.selectTab(imgLibrary, tvLibrary);
                ActivityMainBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.viewPager.setCurrentItem(1);
                return;
            }
            case 2: {
                // Only resets the previously selected tab to grey before switching page.
                ImageView selectedIcon = mainActivity.selectedIcon;
                // Either field may be null, and each is greyed only when set. The icon gets a
                // colour state list as its tint, while the label gets a single colour.
                if (selectedIcon != null) {
                    selectedIcon.setImageTintList(ContextCompat.getColorStateList(mainActivity, R.color.colorSecondaryGrey));
                }
                TextView selectedLabel = mainActivity.selectedLabel;
                if (selectedLabel != null) {
                    selectedLabel.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorSecondaryGrey));
                }
                // selectedIcon and selectedLabel are not reassigned on this path, so they still
                // point at the views that were just greyed.
                ActivityMainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.viewPager.setCurrentItem(2);
                return;
            }
            case 3: {
                ActivityMainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imgCollection = binding.bottomBar.imgCollection;
                ActivityMainBinding binding1 = mainActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvCollection = binding1.bottomBar.tvCollection;
                // Uses the Collection views and page 3. Index 3 is the last explicit case.
                mainActivity.selectTab(imgCollection, tvCollection);
                ActivityMainBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.viewPager.setCurrentItem(3);
                return;
            }
            // Reached for every index outside 0 to 3. For example, tabIndex 9 highlights About and
            // shows page 4.
            default: {
                ActivityMainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imgAbout = binding.bottomBar.imgAbout;
                ActivityMainBinding binding1 = mainActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tvAbout = binding1.bottomBar.tvAbout;
                mainActivity.selectTab(imgAbout, tvAbout);
                ActivityMainBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.viewPager.setCurrentItem(4);
                return;
            }
        }
    }
}
