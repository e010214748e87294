/*
 * Wraps a scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the child
 * or the pager's ancestors may take the drag. On touch down it records the start point and keeps
 * ancestors from intercepting. On moves past the touch slop, it releases them when the drag runs
 * across the pager's axis or the first child cannot scroll further in the drag's direction. A host
 * whose child cannot scroll along the pager axis at all leaves the gesture untouched. No event is
 * consumed here.
 */
package com.dorteno.gardenex.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {

    /**
     * Minimum drag distance in pixels before a move counts as a scroll on this device.
     */
    public final int touchSlop;

    /**
     * Touch-down position, measured against on each later move of the same gesture.
     */
    public float touchStartX;

    public float touchStartY;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    /**
     * Only the first child is consulted. With no children this is null, so canScrollOrientation
     * reports false.
     */
    private final View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    // Walks up the view tree to the nearest ViewPager2
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View view = parent instanceof View ? (View) parent : null;
        // Stops at the first ViewPager2, or yields null once the parent is no longer a View.
        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }

        ViewPager2 viewPager;
        if (view instanceof ViewPager2) {
            viewPager = (ViewPager2) view;
        } else {
            viewPager = null;
        }

        return viewPager;
    }

    /**
     * Orientation 0 is horizontal and 1 vertical, matching ViewPager2; other values throw. The
     * drag sign is flipped into a scroll direction: a finger moving right with delta 5 asks
     * canScrollHorizontally(-1), and delta 0 gives direction 0.
     */
    public final boolean canScrollOrientation(int orientation, float delta) {
        int direction = -((int)Math.signum(delta));
        boolean canScroll = false;
        switch(orientation) {
            case 0:
                View child = this.getChild();
                if (child != null) {
                    canScroll = child.canScrollHorizontally(direction);
                }

                return canScroll;
            case 1:
                child = this.getChild();
                if (child != null) {
                    canScroll = child.canScrollVertically(direction);
                }

                return canScroll;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {

        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            if (!this.canScrollOrientation(orientation, -1.0F) && !this.canScrollOrientation(orientation, 1.0F)) {
                return super.onInterceptTouchEvent(e);
            }

            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE.
            if (e.getAction() == 0) {
                this.touchStartX = e.getX();
                this.touchStartY = e.getY();
                this.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == 2) {
                float dx = e.getX() - this.touchStartX;
                float dy = e.getY() - this.touchStartY;
                byte isVpHorizontal = 0;
                if (orientation == 0) {
                    isVpHorizontal = 1;
                } else {
                    isVpHorizontal = 0;
                }

                float scaledDx;
                if (isVpHorizontal != 0) {
                    // Drag along the pager axis counts half. Example with a horizontal pager, dx
                    // 30 and dy 20: scaledDx is 15 and scaledDy is 20, so the gesture counts as
                    // perpendicular and parents may intercept. With dy 10 it counts as horizontal
                    // instead.
                    scaledDx = Math.abs(dx) * (float)0.5;
                } else {
                    scaledDx = Math.abs(dx) * (float)1;
                }

                float scaledDy;
                if (isVpHorizontal == 0) {
                    scaledDy = Math.abs(dy) * 0.5F;
                } else {
                    scaledDy = Math.abs(dy) * 1;
                }

                float touchSlop = (float)this.touchSlop;
                // Until either scaled distance passes the slop, the disallow request made on touch
                // down stays in force.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // Perpendicular gesture, or the child cannot scroll that way: let parents intercept
                    if (isVpHorizontal == (scaledDy > scaledDx ? 1 : 0)
                            || !this.canScrollOrientation(orientation, isVpHorizontal == 0 ? dy : dx)) {
                        this.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }

        // The host only steers its ancestors and never consumes the event itself.
        return super.onInterceptTouchEvent(e);
    }
}
