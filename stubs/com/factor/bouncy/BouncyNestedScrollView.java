// Stand-in for the Bouncy library's NestedScrollView (not served here): a plain
// NestedScrollView without the overscroll bounce.
package com.factor.bouncy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class BouncyNestedScrollView extends NestedScrollView {
    public BouncyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
