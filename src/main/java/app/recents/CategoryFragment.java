/*
 * Shows the presets of one category, which arrives in the fragment arguments under the key
 * "category". onViewCreated binds the views, reads the category, and calls loadPresets.
 * loadPresets shows the progress layout and fetches the category's document from Firestore. On
 * success, the result goes through SwitchConsumer to PresetLoadHandler kind 1 on the main thread.
 * On failure, LoadFailureListener calls showError, which turns the status text into a retry
 * control wired to ClickDispatcher action 1.
 */
package app.recents;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Category;
import com.factor.bouncy.BouncyRecyclerView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import databinding.FragmentCategoryBinding;

import java.util.ArrayList;

import app.presets.SwitchConsumer;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class CategoryFragment extends HiltFragmentBase {
    public Category category;
    public FragmentCategoryBinding binding;
    /**
     * PresetLoadHandler appends to this list, then sorts it and may shuffle it. Its final order is
     * the row order the adapter shows.
     */
    public final ArrayList presets;
    /**
     * Tag for the pause and resume logs, and for PresetLoadHandler's recycler setup error log.
     */
    public final String logTag;

    public CategoryFragment() {
        // Passes the layout to the base class, which inflates the view bound in onViewCreated.
        super(R.layout.fragment_category, 1);
        this.presets = new ArrayList();
        this.logTag = "cat_frag_tgg";
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d(this.logTag, "onPause: ");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(this.logTag, "onResume: ");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Parcelable category0;
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup first records its id, so the final exception names the first missing view.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, (R.id.progressBar));
        if (progressBar != null) {
            id = R.id.progressLayout;
            LinearLayout progressLayout = (LinearLayout)ViewBindings.findChildViewById(view, (R.id.progressLayout));
            if (progressLayout != null) {
                id = R.id.recyclerView;
                BouncyRecyclerView recyclerView = (BouncyRecyclerView)ViewBindings.findChildViewById(view, (R.id.recyclerView));
                if (recyclerView != null) {
                    id = R.id.txtStatus;
                    TextView txtStatus = (TextView)ViewBindings.findChildViewById(view, (R.id.txtStatus));
                    if (txtStatus != null) {
                        // The layout root must be a RelativeLayout, or this cast throws.
                        this.binding = new FragmentCategoryBinding(((RelativeLayout)view), progressBar, progressLayout, recyclerView, txtStatus);
                        Bundle b = this.getArguments();
                        // With no arguments, category0 stays null.
                        if (b != null) {
                            category0 = b.getParcelable("category");
                        } else {
                            category0 = null;
                        }

                        // Throws NullPointerException when the arguments or the "category" entry
                        // are missing, so loadPresets never runs without a category.
                        Intrinsics.checkNotNull(category0);
                        this.category = (Category)category0;
                        // Must come after category is set, because loadPresets reads it.
                        this.loadPresets();
                        return;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Each call starts a new fetch. Retry taps reach this method through ClickDispatcher action 1.
     */
    public final void loadPresets() {
        FragmentCategoryBinding binding = this.binding;
        if (binding != null) {
            // The progress layout becomes visible before the request, and PresetLoadHandler hides
            // it once the adapter is set.
            binding.progressLayout.setVisibility(View.VISIBLE);
            // The collection path is library, then document categories, then collection
            // categories.
            CollectionReference firestore = FirebaseFirestore.getInstance().collection("library").document("categories").collection("categories");
            Category category = this.category;
            if (category == null) {
                Intrinsics.throwUninitializedPropertyAccessException("category");
                throw null;
            }

            // category.getRef() names the document inside that collection.
            Task task = firestore.document(category.getRef()).get();
            // The success callback runs on the main thread because its follow-up work eventually
            // touches views.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SwitchConsumer(6, new PresetLoadHandler(this, 1)));
            // Any failure of this fetch ends in showError.
            task.addOnFailureListener(new LoadFailureListener(this, 0));
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Re-reads binding before every step and throws if any read finds it null.
     */
    public final void showError() {
        FragmentCategoryBinding binding = this.binding;
        if (binding != null) {
            binding.progressLayout.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding != null) {
                // INVISIBLE hides the spinner but keeps its space in the layout.
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding = this.binding;
                if (binding != null) {
                    binding.txtStatus.setVisibility(View.VISIBLE);
                    binding = this.binding;
                    if (binding != null) {
                        binding.txtStatus.setText("Something went wrong \n Click to Retry");
                        binding = this.binding;
                        if (binding != null) {
                            // Action 1 sets the text to "Loading...", calls loadPresets again, and
                            // removes this listener.
                            binding.txtStatus.setOnClickListener(new ClickDispatcher(this, 1));
                            return;
                        }
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
