/*
 * Shows the "recents" Firestore collection as a two-column staggered grid that pages in 16
 * documents at a time as the user scrolls. onViewCreated binds the views and starts the first
 * loadPresets. RecentsQueryListener then fills recentPresets with that page, moves lastDocumentId
 * to its last id and calls showPresets. showPresets builds the adapter on the first page and
 * appends to PresetAdapter.presets on later ones. RecentsScrollListener calls loadPresets again
 * near the bottom, gated by the isScrolling, isLoading and isEndReached flags kept on this
 * fragment, and failed or unexpected empty pages go to showError.
 */
package app.recents;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads2.InterstitialAdViewModel;
import app.gardenex.ui.PresetAdapter;

import androidx.fragment.app.FragmentActivity;

import com.factor.bouncy.BouncyRecyclerView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentRecentsBinding;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

    public final class RecentsFragment extends HiltFragmentBase {

        public PresetAdapter adapter;

        public InterstitialAdViewModel adViewModel;

        public FragmentRecentsBinding binding;
        /**
         * Written by the scroll listener with the layout manager's attached child count, not a
         * position; it is added to the first visible position to test whether the end of the
         * loaded list is on screen.
         */
        public int firstVisibleItem;
        public int totalItemCount;
        /**
         * Set when an empty page arrives while the cursor holds the end value checked in
         * RecentsQueryListener; once true, the scroll listener stops loading pages.
         */
        public boolean isEndReached;
        /**
         * True from the start of loadPresets until a page has been stored, so the scroll listener
         * does not issue overlapping queries.
         */
        public boolean isLoading;
        public boolean isScrolling;

        /**
         * Cursor for the next query: the id of the last preset of the previous page, starting from
         * a fixed value; the query starts strictly after it.
         */
        public String lastDocumentId;

        /**
         * Holds only the page currently being loaded; loadPresets clears it before each query.
         */
        public final ArrayList recentPresets;

        public RecentsFragment() {
            super(com.dorteno.gardenex.R.layout.fragment_recents, 4);
            this.recentPresets = new ArrayList();
            this.lastDocumentId = "30000000";
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(view, "view");
            // i tracks the id being looked up, so the exception at the end names the first
            // required view that is absent.
            int i = com.dorteno.gardenex.R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, com.dorteno.gardenex.R.id.progressBar);
            if (progressBar != null) {
                i = com.dorteno.gardenex.R.id.progressLayout;
                LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.dorteno.gardenex.R.id.progressLayout);
                if (progressLayout != null) {
                    i = com.dorteno.gardenex.R.id.progressLoad;
                    ProgressBar progressLoad = (ProgressBar) ViewBindings.findChildViewById(view, com.dorteno.gardenex.R.id.progressLoad);
                    if (progressLoad != null) {
                        i = com.dorteno.gardenex.R.id.recyclerView;
                        BouncyRecyclerView bouncyRecyclerView = (BouncyRecyclerView) ViewBindings.findChildViewById(view, com.dorteno.gardenex.R.id.recyclerView);
                        if (bouncyRecyclerView != null) {
                            i = com.dorteno.gardenex.R.id.tvTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, com.dorteno.gardenex.R.id.tvTitle);
                            if (textView != null) {
                                i = com.dorteno.gardenex.R.id.txtStatus;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.dorteno.gardenex.R.id.txtStatus);
                                if (textView2 != null) {
                                    // All six views were found; the binding must exist before
                                    // loadPresets, since the query callbacks and showPresets read
                                    // it.
                                    this.binding = new FragmentRecentsBinding((ConstraintLayout) view, progressBar, progressLayout, progressLoad, bouncyRecyclerView, textView, textView2);
                                    loadPresets();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }

        public final void showPresets() {
            try {
                PresetAdapter presetAdapter = this.adapter;
                ArrayList presets = this.recentPresets;
                // No adapter yet means this is the first page: hide the full-screen progress area,
                // build the adapter and grid, and attach the scroll listener. Because this branch
                // runs only while the adapter is null, a single scroll listener is added.
                if (presetAdapter == null) {
                    this.binding.progressLayout.setVisibility(View.INVISIBLE);
                    ArrayList adapterPresets = PresetAdapter.presets;
                    FragmentActivity activity = requireActivity();
                    InterstitialAdViewModel interstitialAdViewModel = this.adViewModel;
                    // Fails with an uninitialized-property error if adViewModel was not set before
                    // the first page arrives.
                    if (interstitialAdViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adViewModel");
                        throw null;
                    }
                    this.adapter = new PresetAdapter(activity, presets);
                    this.binding.recyclerView.setItemViewCacheSize(presets.size());
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    this.binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                    this.binding.recyclerView.setAdapter(this.adapter);
                    this.binding.recyclerView.addOnScrollListener(new RecentsScrollListener(this, staggeredGridLayoutManager));
                    return;
                }
                // Later pages: hide the bottom spinner that the scroll listener showed, then
                // append this page to the adapter's shared list.
                ProgressBar progressLoad = this.binding.progressLoad;
                progressLoad.setVisibility(View.GONE);
                RecyclerView.Adapter adapter = this.adapter;
                Intrinsics.checkNotNull(adapter);
                ArrayList allPresets = PresetAdapter.presets;
                // The old size is taken before appending, so the call below covers only the new
                // rows. With 16 existing and 16 new presets, it gets 16 and 16.
                int size = allPresets.size();
                allPresets.addAll(presets);
                adapter.notifyItemRangeInserted(size, presets.size());
                // Keeps every loaded row in the view cache, so the cache grows with each page.
                this.binding.recyclerView.setItemViewCacheSize(PresetAdapter.presets.size());
            } catch (Exception e) {
                // Errors here are only printed; isLoading has already been cleared by the caller.
                e.printStackTrace();
            }
        }

        public final void loadPresets() {
            // Clearing first makes recentPresets hold only this page, which showPresets then
            // appends.
            this.recentPresets.clear();
            this.isLoading = true;
            // Next page: up to 16 documents after lastDocumentId, newest id first.
            Query pageQuery = FirebaseFirestore.getInstance().collection("recents").orderBy(FieldPath.of("id"), Query.Direction.DESCENDING).startAfter(this.lastDocumentId).limit(16L);
            Task task = pageQuery.get();
            // Success runs on the main thread, since it touches views; each outcome gets its own
            // RecentsQueryListener bound to this fragment.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new RecentsQueryListener(this));
            task.addOnFailureListener(new RecentsQueryListener(this));
        }

        /**
         * Shows the status area with a retry message. Tapping the text is handled by
         * ClickDispatcher with code 5.
         */
        public final void showError() {
            this.binding.progressLayout.setVisibility(View.VISIBLE);
            this.binding.progressBar.setVisibility(View.INVISIBLE);
            this.binding.txtStatus.setVisibility(View.VISIBLE);
            this.binding.txtStatus.setText("Something went wrong \n Click to Retry");
            this.binding.txtStatus.setOnClickListener(new ClickDispatcher(this, 5));
        }
    }
