/*
 * Handles the two success steps of loading a category. The default branch, used with kind 1, reads
 * the "presets" map from the category document, appends one Preset per entry, sorts the list, and
 * fetches every preset's document in parallel. When all of those fetches succeed, kind 0 copies
 * each snapshot into its matching Preset, shuffles the list for random categories, and attaches a
 * PresetAdapter2. Failures at either step end in showError, and caught exceptions are reported as
 * "exception" analytics events. Every path that returns yields Unit.
 */
package app.recents;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.gardenex.ui.PresetAdapter2;

import com.dorteno.gardenex.model.Category;
import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.utils.FirestoreUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;

import app.presets.SwitchConsumer;
import app.util.CategoryComparator;

import databinding.FragmentCategoryBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class PresetLoadHandler extends Lambda implements Function1 {
    public final CategoryFragment fragment;
    public final int kind;

    public PresetLoadHandler(CategoryFragment fragment, int kind) {
        // Declares an arity of 1, matching Function1's single argument.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        CategoryFragment fragment = this.fragment;
        switch(kind) {
            case 0: {
                // The results of whenAllSuccess, in the same order as the tasks, which follow the
                // presets list after sorting. So the snapshot at index i belongs to the preset at
                // index i.
                List list = (List)obj;
                // A category with an empty presets map produces zero tasks and an empty result
                // list, so it ends here in the error view.
                if (list.size() == 0) {
                    fragment.showError();
                    break;
                }

                int size = list.size();
                // For example, with 3 presets there are 3 tasks and 3 snapshots, so snapshot 0
                // fills preset 0, and so on.
                for(int i = 0; i < size; ++i) {
                    ((Preset)fragment.presets.get(i)).setPreset(((DocumentSnapshot)list.get(i)));
                }

                Category category = fragment.category;
                if (category == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("category");
                    throw null;
                }

                boolean isRandom = category.isRandom();
                ArrayList presets = fragment.presets;
                if(isRandom) {
                    // Shuffled only after the snapshots are copied in, so the index pairing above
                    // is not broken.
                    Collections.shuffle(presets);
                }

                FragmentCategoryBinding binding = fragment.binding;
                if(binding != null) {
                    // GONE removes the progress layout from the layout entirely, making room for
                    // the list.
                    binding.progressLayout.setVisibility(View.GONE);
                    try {
                        PresetAdapter2 presetAdapter = new PresetAdapter2(fragment.requireActivity(), presets, "library_frag");
                        binding = fragment.binding;
                        if(binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // A cache as large as the list keeps every row's view instead of rebinding
                        // rows on scroll.
                        binding.recyclerView.setItemViewCacheSize(presets.size());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.requireContext());
                        binding = fragment.binding;
                        if(binding != null) {
                            binding.recyclerView.setLayoutManager(layoutManager);
                            binding = fragment.binding;
                            if(binding != null) {
                                binding.recyclerView.setHasFixedSize(false);
                                binding = fragment.binding;
                                if(binding != null) {
                                    binding.recyclerView.setAdapter(presetAdapter);
                                    break;
                                }
                            }
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    catch(Exception exception) {
                        // On a setup error, this logs the message to logcat and to analytics with
                        // an item_name prefixed "FT_init_recyclerview_". No error view is shown.
                        Log.d(fragment.logTag, "initializeRecyclerView: " + exception.getMessage());
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("content_type", "exception");
                        bundle2.putString("item_id", "FragmentTrends");
                        bundle2.putString("item_name", "FT_init_recyclerview_" + exception.getMessage());
                        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("exception", bundle2);
                        exception.printStackTrace();
                        break;
                    }
                }

                // Reached only when binding was null at the first check.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                DocumentSnapshot documentSnapshot = (DocumentSnapshot)obj;
                try {
                    // If the document has no "presets" field, data is null, checkNotNull throws,
                    // and the catch below shows the error view.
                    Object data = (HashMap) documentSnapshot.get(FieldPath.of("presets"));
                    Intrinsics.checkNotNull(data);
                    HashMap data2 = (HashMap)data;
                    // keySet and values of the same unchanged HashMap iterate in matching order,
                    // so index i in both lists belongs to one entry.
                    ArrayList presetNames = new ArrayList(((Collection)data2.keySet()));
                    ArrayList presetData = new ArrayList(((Collection)data2.values()));
                    int size = presetNames.size();
                    for(int i = 0; i < size; ++i) {
                        fragment.presets.add(new Preset(((String)presetNames.get(i)), ((HashMap)presetData.get(i))));
                    }

                    ArrayList presets = fragment.presets;
                    // Sorting happens before any request is built, so task index i always refers
                    // to preset index i.
                    Collections.sort(presets, new CategoryComparator(3));
                    int count = presets.size();
                    // One read task per preset, each resolved through FirestoreUtils from the
                    // preset's ref.
                    Task[] tasks = new Task[count];
                    int size2 = presets.size();
                    for(int i = 0; i < size2; ++i) {
                        tasks[i] = FirestoreUtils.getReference(((Preset)presets.get(i)).getRef(), FirebaseFirestore.getInstance()).get();
                    }

                    Task[] taskCopy = Arrays.copyOf(tasks, count);
                    Task task;
                    // whenAllSuccess is used only with at least one task. With none, an already
                    // completed empty result still reaches kind 0, which then shows the error.
                    if (taskCopy.length != 0) {
                        task = Tasks.whenAllSuccess((List) Arrays.asList(taskCopy));
                    } else {
                        task = Tasks.forResult(Collections.emptyList());
                    }

                    // Registered on the main thread, because kind 0 builds the adapter and changes
                    // views.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SwitchConsumer(7, new PresetLoadHandler(fragment, 0)));

                    // If any single preset fetch fails, the whole load ends in showError.
                    task.addOnFailureListener(new LoadFailureListener(fragment, 1));
                    return result;
                }
                catch(Exception exception) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("content_type", "exception");
                    bundle3.putString("item_id", "FragmentTrends");
                    bundle3.putString("item_name", "FT_loading_" + exception.getMessage());
                    FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("exception", bundle3);
                    exception.printStackTrace();
                    fragment.showError();
                    return result;
                }
            }
        }

        return result;
    }
}
