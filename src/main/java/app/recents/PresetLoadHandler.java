package app.recents;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.gardenex.ui.PresetAdapter2;

import com.dorteno.gardenex.model.Category;
import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.utils.FirestoreUtils;
import com.factor.bouncy.BouncyRecyclerView;
import com.google.android.gms.internal.ads.b91;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import app.presets.SwitchConsumer;

import customtabs.SessionRequestState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import vb.Intrinsics;

/**
 * Kind 1 handles the category document and starts one fetch per preset. Kind 0 handles the
 * combined results of those fetches.
 */
public final class PresetLoadHandler extends bc.i_2 implements ac.l_2 {
    public final CategoryFragment fragment;
    public final int kind;

    public PresetLoadHandler(CategoryFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object c(Object obj) {
        pb.k_2 result = pb.k_2.a;
        CategoryFragment fragment = this.fragment;
        switch(kind) {
            case 0: {
                List list = (List)obj;
                // An empty result list is treated as a failure and shows the retry state.
                if (list.size() == 0) {
                    int DEFAULT_INDEX = CategoryFragment.DEFAULT_INDEX;
                    fragment.showError();
                    break;
                }

                // Results line up with presets by index. This holds because the tasks were built
                // in the sorted presets order. The list must not be longer than presets.
                int size = list.size();
                for(int i = 0; i < size; ++i) {
                    ((Preset)fragment.presets.get(i)).setPreset(((f9.h_2)list.get(i)));
                }

                Category category = fragment.category;
                if (category == null) {
                    Intrinsics.u("category");
                    throw null;
                }

                boolean isRandom = category.isRandom();
                ArrayList presets = fragment.presets;
                // The shuffle comes after the results are assigned. Shuffling earlier would attach
                // each document to the wrong preset.
                if(isRandom) {
                    Collections.shuffle(presets);
                }

                SessionRequestState binding = fragment.binding;
                if(binding != null) {
                    ((LinearLayout) binding.callbackName).setVisibility(8);
                    try {
                        PresetAdapter2 PresetAdapter2 = new PresetAdapter2(fragment.K(), presets, "library_frag");
                        binding = fragment.binding;
                        if(binding == null) {
                            Intrinsics.u("binding");
                            throw null;
                        }

                        ((BouncyRecyclerView)binding.extraState).setItemViewCacheSize(presets.size());
                        fragment.L();
                        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(1);
                        binding = fragment.binding;
                        if(binding != null) {
                            ((BouncyRecyclerView) binding.extraState).setLayoutManager(LinearLayoutManager);
                            binding = fragment.binding;
                            if(binding != null) {
                                ((BouncyRecyclerView) binding.extraState).setHasFixedSize(false);
                                binding = fragment.binding;
                                if(binding != null) {
                                    ((BouncyRecyclerView) binding.extraState).setAdapter(PresetAdapter2);
                                    break;
                                }
                            }
                        }

                        Intrinsics.u("binding");
                        throw null;
                    }
                    catch(Exception exception) {
                        Log.d(fragment.logTag, androidx.datastore.preferences.a_2.o("initializeRecyclerView: ", exception.getMessage()));
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("content_type", "exception");
                        bundle2.putString("item_id", "FragmentTrends");
                        bundle2.putString("item_name", "FT_init_recyclerview_" + exception.getMessage());
                        FirebaseAnalytics.getInstance(fragment.L()).a(bundle2, "exception");
                        exception.printStackTrace();
                        break;
                    }
                }

                Intrinsics.u("binding");
                throw null;
            }
            default: {
                f9.h_2 documentSnapshot = (f9.h_2)obj;
                try {
                    // A missing or non-map "presets" field ends in the catch below, which shows
                    // the retry state.
                    Object data = (HashMap) documentSnapshot.b(f9.k_2.a("presets"));
                    Intrinsics.e(data);
                    HashMap data2 = (HashMap)data;
                    // keySet and values of the same unmodified HashMap iterate in matching order,
                    // so index i pairs each name with its own data.
                    ArrayList ArrayList = new ArrayList(((Collection)data2.keySet()));
                    ArrayList ArrayList2 = new ArrayList(((Collection)data2.values()));
                    int size = ArrayList.size();
                    for(int i = 0; i < size; ++i) {
                        // Presets are appended and the list is never cleared, so a retry after
                        // partial progress adds entries again.
                        fragment.presets.add(new Preset(((String)ArrayList.get(i)), ((HashMap)ArrayList2.get(i))));
                    }

                    ArrayList presets = fragment.presets;
                    // The sort must come before the task array is built, because result order
                    // follows the array order.
                    Collections.sort(presets, new d0.g_2(3));
                    int count = presets.size();
                    z6.h_2[] tasks = new z6.h_2[count];
                    int size2 = presets.size();
                    for(int i = 0; i < size2; ++i) {
                        tasks[i] = FirestoreUtils.getReference(((Preset)presets.get(i)).getRef(), FirebaseFirestore.c()).c();
                    }

                    z6.h_2[] taskCopy = Arrays.copyOf(tasks, count);
                    z6.p_2 task;
                    // With no presets there is nothing to combine, so a task over an empty list is
                    // used instead. Kind 0 then reports it as an error.
                    if (taskCopy.length != 0) {
                        task = b91.O0((List) Arrays.asList(taskCopy));
                    } else {
                        task = b91.Q(Collections.emptyList());
                    }

                    task.d(z6.j_2.a, new SwitchConsumer(7, new PresetLoadHandler(fragment, 0)));

                    task.k(new LoadFailureListener(fragment, 1));
                    return result;
                }
                catch(Exception exception) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("content_type", "exception");
                    bundle3.putString("item_id", "FragmentTrends");
                    bundle3.putString("item_name", "FT_loading_" + exception.getMessage());
                    FirebaseAnalytics.getInstance(fragment.L()).a(bundle3, "exception");
                    exception.printStackTrace();
                    fragment.showError();
                    return result;
                }
            }
        }

        return result;
    }
}
