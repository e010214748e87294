package app.recents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads2.InterstitialAdViewModel;
import app.gardenex.ui.PresetAdapter;

import app.core.i1_2;

import com.factor.bouncy.BouncyRecyclerView;
import com.google.android.gms.internal.measurement.u5_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.protobuf.c0_2;

import f9.Query;

import h1.EditorBaseActivity;

import h9.t_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import n.e4_2;

import n2.h0_2;

import v1.e0_2;

    /**
     * Pages through the "recents" collection, ordered by id, 16 documents at a time. Each page
     * after the first is appended to the shared PresetAdapter.presets list.
     */
    public final class RecentsFragment extends HiltFragmentBase {

        public PresetAdapter adapter;

        public InterstitialAdViewModel adViewModel;

        public e4_2 binding;
        public int firstVisibleItem;
        public int totalItemCount;
        public boolean isEndReached;
        public boolean isLoading;
        public boolean isScrolling;

        public String lastDocumentId;

        /**
         * Holds only the most recently fetched page. loadPresets clears it before each request.
         */
        public final ArrayList recentPresets;

        public static final int INITIAL_INDEX = 0;

        public RecentsFragment() {
            super(com.dorteno.gardenex.R.layout.fragment_recents, 4);
            this.recentPresets = new ArrayList();
            // Starting cursor for the first page. The query starts after this value.
            this.lastDocumentId = "30000000";
        }

        @Override
        public final void H(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            int i = com.dorteno.gardenex.R.id.progressBar;
            // Views are looked up one at a time. i tracks the id being checked, so the exception
            // below names the first missing view.
            ProgressBar progressBar = (ProgressBar) h0_2.m(view, com.dorteno.gardenex.R.id.progressBar);
            if (progressBar != null) {
                i = com.dorteno.gardenex.R.id.progressLayout;
                LinearLayout progressLayout = (LinearLayout) h0_2.m(view, com.dorteno.gardenex.R.id.progressLayout);
                if (progressLayout != null) {
                    i = com.dorteno.gardenex.R.id.progressLoad;
                    ProgressBar progressLoad = (ProgressBar) h0_2.m(view, com.dorteno.gardenex.R.id.progressLoad);
                    if (progressLoad != null) {
                        i = com.dorteno.gardenex.R.id.recyclerView;
                        BouncyRecyclerView bouncyRecyclerView = (BouncyRecyclerView) h0_2.m(view, com.dorteno.gardenex.R.id.recyclerView);
                        if (bouncyRecyclerView != null) {
                            i = com.dorteno.gardenex.R.id.tvTitle;
                            TextView textView = (TextView) h0_2.m(view, com.dorteno.gardenex.R.id.tvTitle);
                            if (textView != null) {
                                i = com.dorteno.gardenex.R.id.txtStatus;
                                TextView textView2 = (TextView) h0_2.m(view, com.dorteno.gardenex.R.id.txtStatus);
                                if (textView2 != null) {
                                    this.binding = new e4_2((ConstraintLayout) view, progressBar, progressLayout, progressLoad, bouncyRecyclerView, textView, textView2);
                                    // The first page is requested as soon as the binding exists.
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
                // First page: builds the adapter and attaches the scroll listener, both exactly
                // once. Later pages take the branch below.
                if (presetAdapter == null) {
                    ((LinearLayout) this.binding.A).setVisibility(4);
                    ArrayList adapterPresets = PresetAdapter.presets;
                    EditorBaseActivity activity = K();
                    InterstitialAdViewModel interstitialAdViewModel = this.adViewModel;
                    // adViewModel must be set before the first page arrives. Otherwise this
                    // throws, the catch below only prints it, and no adapter is created.
                    if (interstitialAdViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adViewModel");
                        throw null;
                    }
                    this.adapter = new PresetAdapter(activity, presets);
                    ((BouncyRecyclerView) this.binding.C).setItemViewCacheSize(presets.size());
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager();
                    ((BouncyRecyclerView) this.binding.C).setLayoutManager(staggeredGridLayoutManager);
                    ((BouncyRecyclerView) this.binding.C).setAdapter(this.adapter);
                    ((BouncyRecyclerView) this.binding.C).j(new RecentsScrollListener(this, staggeredGridLayoutManager));
                    return;
                }
                ProgressBar progressLoad = (ProgressBar) this.binding.B;
                progressLoad.setVisibility(8);
                e0_2 adapter = this.adapter;
                Intrinsics.checkNotNull(adapter);
                ArrayList allPresets = PresetAdapter.presets;
                // The old size is taken before appending, so the call below covers only the new
                // rows. With 16 existing and 16 new presets, it gets 16 and 32.
                int size = allPresets.size();
                allPresets.addAll(presets);
                adapter.w.b(size, allPresets.size());
                ((BouncyRecyclerView) this.binding.C).setItemViewCacheSize(PresetAdapter.presets.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public final void loadPresets() {
            // The previous page is dropped. The success listener refills the list from the new
            // snapshot only.
            this.recentPresets.clear();
            // Set before the request, so that the scroll listener does not start a second load
            // while this one is pending.
            this.isLoading = true;
            Query orderBy = FirebaseFirestore.c().a("recents").b(f9.k_2.a("id"), 2);
            Object[] values = {this.lastDocumentId};
            // Next page: up to 16 documents after lastDocumentId
            t_2 baseQuery = orderBy.a;
            List orderByClauses = baseQuery.a;
            // One cursor value needs at least one orderBy clause. The message follows
            // startAfter().
            if (1 > orderByClauses.size()) {
                throw new IllegalArgumentException("Too many arguments provided to startAfter(). The number of arguments must be less than or equal to the number of orderBy() clauses.");
            }
            ArrayList boundValues = new ArrayList<>();
            int i = 0;
            FirebaseFirestore firestore;
            while (true) {
                firestore = orderBy.b;
                if (i >= 1) {
                    break;
                }
                Object value = values[i];
                i1_2 boundValue;
                // When the clause orders by document id, the cursor must be a string. It becomes a
                // full document reference rather than a plain field value.
                if (((h9.s_2) orderByClauses.get(i)).b.equals(j9.h_2.x)) {
                    if (!(value instanceof String)) {
                        throw new IllegalArgumentException("Invalid query. Expected a string for document ID in startAfter(), but got " + value + ".");
                    }
                    String documentId = (String) value;
                    // When querying a plain collection, the id must not contain a slash. Once
                    // resolved, the path must have an even number of segments.
                    if (!baseQuery.h() && documentId.contains("/")) {
                        throw new IllegalArgumentException(u5_2.n("Invalid query. When querying a collection and ordering by FieldPath.documentId(), the value passed to startAfter() must be a plain document ID, but '",
                                documentId, "' contains a slash."));
                    }
                    j9.k_2 documentPath = (j9.k_2) baseQuery.e.a(j9.k_2.l(documentId));
                    if (!j9.e_2.c(documentPath)) {
                        throw new IllegalArgumentException("Invalid query. When querying a collection group and ordering by FieldPath.documentId(), the value passed to startAfter() must result in a valid document path, but '"
                                + documentPath + "' is not because it contains an odd number of segments.");
                    }
                    j9.e_2 documentKey = new j9.e_2(documentPath);
                    j9.b_2 databaseId = firestore.b;
                    c0_2 builder = i1_2.N();
                    String reference = String.format("projects/%s/databases/%s/documents/%s", databaseId.w, databaseId.x, documentKey.w.c());
                    builder.c();
                    i1_2.t((i1_2) builder.x, reference);
                    boundValue = (i1_2) builder.a();
                } else {
                    boundValue = firestore.f.s(value);
                }
                boundValues.add(boundValue);
                i++;
            }
            h9.e_2 startAt = new h9.e_2(boundValues, false);
            // Copies the base query with a limit of 16 and startAt as the start bound.
            t_2 pageQuery = new t_2(baseQuery.e, baseQuery.f, baseQuery.d, baseQuery.a, 16L, 1, startAt, baseQuery.j);
            Task task = new Query(pageQuery, firestore).a();
            // Both listeners run on the main thread, because they update views.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new RecentsQueryListener(this));
            task.addOnFailureListener(new RecentsQueryListener(this));
        }

        /**
         * Shows the status area with a retry message. Tapping the text is handled by
         * FragmentClickListener with code 5.
         */
        public final void showError() {
            ((LinearLayout) this.binding.A).setVisibility(0);
            ((ProgressBar) this.binding.x).setVisibility(4);
            ((TextView) this.binding.D).setVisibility(0);
            ((TextView) this.binding.D).setText("Something went wrong \n Click to Retry");
            ((TextView) this.binding.D).setOnClickListener(new FragmentClickListener(this, 5));
        }
    }
