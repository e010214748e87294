// Library bodies of the merged page callback MainTabListener (ViewPager2 FragmentStateAdapter
// and CompositeOnPageChangeCallback); the app body stays in src/main/java/app/ui/tabs/MainTabListener.java.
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
    /**
     * Holds a MaxLifecycleEnforcer for kind 0 and a List<PageListener> for kind 1; these callbacks
     * never read it for other kinds. The casts below are unchecked, so a target that does not
     * match its kind fails with ClassCastException only when a callback fires.
     */
    public final Object target;

    /**
     * The no-argument form is the forwarding list, pre-sized for three listeners.
     */
    public MainTabListener() {
        kind = 1;
        // The field is final, so listeners are registered by adding to this list from outside, and
        // dispatch follows the order in which they were added.
        target = new ArrayList<>(3);
    }

    /**
     * Nothing here ties target to kind; the caller must pass an object that matches the kind.
     */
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
                // Every case returns, so no case falls through into the next.
                return;
            case 1:
                try {
                    // Iterates the live list. Adding or removing a listener from inside this loop
                    // can raise ConcurrentModificationException, which is rethrown below as
                    // IllegalStateException with the cause kept.
                    for (PageListener listener : (List<PageListener>) target) {
                        // A listener that throws anything other than
                        // ConcurrentModificationException ends dispatch, and later listeners in
                        // the list are not called for this event.
                        listener.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            // Kinds other than 0 and 1 ignore scroll-state changes.
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the forwarding kind reacts to scroll offsets.
        switch (kind) {
            // Kind 0 has no case here and reaches default.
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
            // Selection runs the same re-evaluation as a scroll-state change.
            case 0:
                ((MaxLifecycleEnforcer) target).updateMaxLifecycle(false);
                return;
            case 1:
                try {
                    // With listeners A, B and C registered, onPageSelected(2) calls A, then B,
                    // then C, each with 2.
                    for (PageListener listener : (List<PageListener>) target) {
                        listener.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            // Kinds other than 0 and 1 ignore page selection in this class.
            default:
                return;
        }
    }
}
