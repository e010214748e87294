/*
 * Highlights the bottom-bar tab that matches the page a ViewPager2 shows on the main screen.
 * Positions 0, 1, 3 and 4 each pick an icon and label from the bottom bar binding and pass them to
 * the activity's selectTab. Position 2 instead tints the current selection grey and shows the
 * editor indicator. Any other position returns without touching the activity, and the target is
 * cast to MainActivity only inside each handled branch.
 */
package app.ui.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.MainActivity;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import databinding.BottomBarBinding;

/**
 * The main screen's page callback: a swipe to a page highlights its bottom-bar tab. The library
 * roles of this merged class (kinds 0 and 1) are in src/other.
 */
public final class MainTabListener extends ViewPager2.OnPageChangeCallback {
    // 0: lifecycle enforcer, 1: list of listeners to forward to, otherwise: main activity tab bar
    public final int kind;
    public final Object target;

    /**
     * target is stored untyped and cast only when a page is selected, so a target that is not a
     * MainActivity fails there with a ClassCastException, not at construction.
     */
    public MainTabListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        // With only a default branch, every kind value runs the tab handling below.
        switch (kind) {
            default: {
                MainActivity activity;
                ImageView icon;
                TextView label;
                if (position == 0) {
                    activity = (MainActivity) target;
                    icon = ((BottomBarBinding) activity.binding.bottomBar).imgRecent;
                    label = ((BottomBarBinding) activity.binding.bottomBar).tvRecent;
                } else if (position == 1) {
                    activity = (MainActivity) target;
                    icon = ((BottomBarBinding) activity.binding.bottomBar).imgLibrary;
                    label = ((BottomBarBinding) activity.binding.bottomBar).tvLibrary;
                } else if (position == 2) {
                    // The middle page greys out the current tab instead of highlighting one
                    MainActivity current = (MainActivity) target;
                    ImageView selectedIcon = current.selectedIcon;
                    // The current selection may be unset, so icon and label are greyed
                    // independently, each only when non-null.
                    if (selectedIcon != null) {
                        selectedIcon.setImageTintList(ContextCompat.getColorStateList(current, R.color.colorSecondaryGrey));
                    }
                    TextView selectedLabel = current.selectedLabel;
                    if (selectedLabel != null) {
                        selectedLabel.setTextColor(ContextCompat.getColor(current, R.color.colorSecondaryGrey));
                    }
                    ((BottomBarBinding) current.binding.bottomBar).viewEditorIndicator.setVisibility(View.VISIBLE);
                    // Returning here skips selectTab, so the middle page passes no icon or label
                    // to the activity.
                    return;
                } else if (position == 3) {
                    activity = (MainActivity) target;
                    icon = ((BottomBarBinding) activity.binding.bottomBar).imgCollection;
                    label = ((BottomBarBinding) activity.binding.bottomBar).tvCollection;
                } else if (position == 4) {
                    activity = (MainActivity) target;
                    icon = ((BottomBarBinding) activity.binding.bottomBar).imgAbout;
                    label = ((BottomBarBinding) activity.binding.bottomBar).tvAbout;
                } else {
                    return;
                }
                // Positions such as 5 or -1 have already returned, so icon and label are always
                // assigned when this line runs.
                activity.selectTab(icon, label);
                return;
            }
        }
    }
}
