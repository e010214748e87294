/*
 * Binds the editor screen's views and turns the layoutEditor row into a launcher for an activity
 * whose result is handed to ResultCallbackAdapter. onViewCreated looks up seventeen child views in
 * a fixed order, stops at the first missing one and reports it by resource name. Only when all of
 * them exist does it build the ScreenBinding, store it and register the result launcher. The
 * launcher is created before the click listener because the listener is built around it.
 */
package app.recents;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;
import com.factor.bouncy.BouncyNestedScrollView;
import com.romainpiel.shimmer.ShimmerTextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import databinding.ScreenBinding;
import app.result.ResultCallbackAdapter;

import androidx.viewbinding.ViewBindings;

/**
 * Extends Fragment directly, so none of the HiltFragmentBase injection or context wrapping
 * applies here.
 */
public final class EditorFragment extends Fragment {
    /**
     * Assigned once every required child is found; stays null if onViewCreated throws.
     */
    public ScreenBinding binding;

    /**
     * The layout ID passed to Fragment's constructor is what the default onCreateView inflates,
     * producing the view handed to onViewCreated.
     */
    public EditorFragment() {
        super(R.layout.fragment_editor);
    }

    /**
     * Every view ScreenBinding needs must be present before anything is wired; any gap ends in
     * NullPointerException, so no listener is ever set on a partial layout.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ScreenBinding editorBinding;
        // id is updated before each lookup, so after a failed lookup it names the missing view;
        // e.g. if tv3 is absent, id is R.id.tv3 and the message ends with that view's resource
        // name.
        int id = R.id.img1;
        // A view that exists but has another type makes the cast throw ClassCastException instead
        // of the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img1);
        if (imageView != null) {
            id = R.id.img2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img2);
            if (imageView2 != null) {
                id = R.id.img3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.img3);
                if (imageView3 != null) {
                    id = R.id.img4;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.img4);
                    if (imageView4 != null) {
                        id = R.id.imgDisplay;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDisplay);
                        if (imageView5 != null) {
                            id = R.id.imgTitle;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgTitle);
                            if (imageView6 != null) {
                                id = R.id.layoutEditor;
                                // layoutEditor later receives the click listener, so its absence
                                // fails the screen before any launcher is registered.
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutEditor);
                                if (linearLayout != null) {
                                    id = R.id.scrollView;
                                    BouncyNestedScrollView bouncyNestedScrollView = (BouncyNestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                    if (bouncyNestedScrollView != null) {
                                        id = R.id.tv1;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                                        if (textView != null) {
                                            id = R.id.tv2;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv2);
                                            if (textView2 != null) {
                                                id = R.id.tv3;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv3);
                                                if (textView3 != null) {
                                                    id = R.id.tv4;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv4);
                                                    if (textView4 != null) {
                                                        id = R.id.tvHeader;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvHeader);
                                                        if (textView5 != null) {
                                                            id = R.id.tvPurchase;
                                                            // tvPurchase must be a ShimmerTextView, not just any
                                                            // TextView.
                                                            ShimmerTextView shimmerTextView = (ShimmerTextView) ViewBindings.findChildViewById(view, R.id.tvPurchase);
                                                            if (shimmerTextView != null) {
                                                                id = R.id.tvTitle;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                if (textView6 != null) {
                                                                    id = R.id.viewDisplay;
                                                                    // viewDisplay and viewLine are typed only as View,
                                                                    // so any kind of view with these IDs satisfies them.
                                                                    View viewDisplay = ViewBindings.findChildViewById(view, R.id.viewDisplay);
                                                                    if (viewDisplay != null) {
                                                                        id = R.id.viewLine;
                                                                        View viewLine = ViewBindings.findChildViewById(view, R.id.viewLine);
                                                                        if (viewLine != null) {
                                                                            // The root view must be a ConstraintLayout; the
                                                                            // binding keeps references to all seventeen children
                                                                            // found above.
                                                                            editorBinding = new ScreenBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, linearLayout, bouncyNestedScrollView, textView, textView2, textView3, textView4, textView5, shimmerTextView, textView6, viewDisplay, viewLine, 3);
                                                                            this.binding = editorBinding;
                                                                            // The picked photo goes to ResultCallbackAdapter,
                                                                            // which opens the editor.
                                                                            ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackAdapter(this, 3));
                                                                            // The whole layoutEditor row is the tap target; the
                                                                            // launcher is wrapped in ClickDispatcher with kind 3.
                                                                            ScreenBinding editorBinding2 = this.binding;
                                                                            editorBinding2.layoutEditor.setOnClickListener(new ClickDispatcher(launcher, 3));
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
