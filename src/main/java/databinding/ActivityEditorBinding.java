/*
 * Adds no fields or logic of its own. It forwards every view and its kind to ScreenBinding, whose
 * single set of slots serves both the editor and the premium layouts.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.factor.bouncy.BouncyRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_editor: kind 1 of the merged binding ScreenBinding.
 */
public final class ActivityEditorBinding extends ScreenBinding {
    /**
     * The views are passed by position, so the order must match ScreenBinding's constructor
     * exactly. Swapping two views of the same type would still compile but bind the wrong one.
     * kind tells ScreenBinding that its slots hold editor views.
     */
    public ActivityEditorBinding(ConstraintLayout root, FrameLayout adContainer, ImageView imgAfter, ImageView imgBack, ImageView imgBefore,
            ImageView imgSave, ConstraintLayout layoutAction, ConstraintLayout layoutEdit, LinearLayout layoutSave,
            CircularProgressIndicator progressFilter, CircularProgressIndicator progressImg, BouncyRecyclerView recyclerView,
            TabLayout tabOriginal, TextView tvFilterStatus, TextView tvSave, TextView tvStatus, TextView txtTitle,
            View viewBannerLine, int kind) {
        super(root, adContainer, imgAfter, imgBack, imgBefore, imgSave, layoutAction, layoutEdit, layoutSave, progressFilter,
                progressImg, recyclerView, tabOriginal, tvFilterStatus, tvSave, tvStatus, txtTitle, viewBannerLine, kind);
    }
}
