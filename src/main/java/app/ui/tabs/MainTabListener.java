package app.ui.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.MainActivity;

import colors.ContextColors;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import layouts.BottomBarBinding;

import pager.PageListener;

/**
 * One class serves three roles picked by kind. Each callback returns without action for kinds it
 * does not handle.
 */
public final class MainTabListener extends PageListener {
    // 0: lifecycle enforcer, 1: list of listeners to forward to, otherwise: main activity tab bar
    public final int kind;
    public final Object target;

    /**
     * The no-argument form is the forwarding list, pre-sized for three listeners.
     */
    public MainTabListener() {
        kind = 1;
        target = new ArrayList<>(3);
    }

    public MainTabListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (kind) {
            // Scroll-state changes and page selection both re-evaluate the max lifecycle. Scroll
            // offsets do not.
            case 0:
                ((MaxLifecycleEnforcer) target).updateMaxLifecycle(false);
                return;
            case 1:
                try {
                    // Iterates the live list. Adding or removing a listener from inside this loop
                    // can raise ConcurrentModificationException, which is rethrown below as
                    // IllegalStateException with the cause kept.
                    for (PageListener listener : (List<PageListener>) target) {
                        listener.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the forwarding kind reacts to scroll offsets.
        switch (kind) {
            case 1:
                try {
                    for (PageListener listener : (List<PageListener>) target) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                ((MaxLifecycleEnforcer) target).updateMaxLifecycle(false);
                return;
            case 1:
                try {
                    for (PageListener listener : (List<PageListener>) target) {
                        listener.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            default: {
                // Every branch that falls through to selectTab sets all three.
                MainActivity activity;
                ImageView icon;
                TextView label;
                // Positions 0, 1, 3 and 4 map to the recent, library, collection and about tabs.
                // Any other position changes nothing.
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
                    // No tab may be selected yet, so both are checked for null.
                    if (selectedIcon != null) {
                        selectedIcon.setImageTintList(ContextColors.getColorStateList(current, R.color.colorSecondaryGrey));
                    }
                    TextView selectedLabel = current.selectedLabel;
                    if (selectedLabel != null) {
                        selectedLabel.setTextColor(ContextColors.getColor(current, R.color.colorSecondaryGrey));
                    }
                    ((BottomBarBinding) current.binding.bottomBar).centerIndicator.setVisibility(View.VISIBLE);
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
                activity.selectTab(icon, label);
                return;
            }
        }
    }
}
