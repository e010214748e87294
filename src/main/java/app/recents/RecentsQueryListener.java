/*
 * Handles both outcomes of a recents page query for the fragment it was built with. On a non-empty
 * result it converts each document to a Preset, advances the fragment's cursor, clears isLoading
 * and asks the fragment to show the page. An empty result either marks the end of the list or
 * shows the retry message, and a failed query always shows the retry message.
 */
package app.recents;

import android.os.Bundle;

import com.dorteno.gardenex.model.Preset;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentRecentsBinding;
import android.view.View;

    public final class RecentsQueryListener implements OnSuccessListener, OnFailureListener {
        public final RecentsFragment fragment;

        public RecentsQueryListener(RecentsFragment recentsFragment) {
            this.fragment = recentsFragment;
        }

        @Override // com.google.android.gms.tasks.OnSuccessListener
        public final void onSuccess(Object obj) {
            QuerySnapshot querySnapshot = (QuerySnapshot) obj;
            RecentsFragment recentsFragment = fragment;
            Intrinsics.checkNotNullParameter(recentsFragment, "this$0");
            // An empty page is the end of the list only when the cursor equals the fixed end value
            // compared below; any other empty result is treated as an error.
            if (querySnapshot.size() != 0) {
                try {
                    Iterator iterator = querySnapshot.getDocuments().iterator();
                    while (iterator.hasNext()) {
                        DocumentSnapshot documentSnapshot = (DocumentSnapshot) iterator.next();
                        // Each document is converted on its own, so one that fails to become a
                        // Preset is skipped and the rest of the page is still kept.
                        try {
                            ArrayList presets = recentsFragment.recentPresets;
                            presets.add(new Preset(documentSnapshot));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The cursor for the next page is the id of the last preset added. If no
                    // document converted, get(-1) throws, and the outer catch sends the message to
                    // analytics and shows the retry instead of presets.
                    ArrayList presets = recentsFragment.recentPresets;
                    String id = ((Preset) presets.get(presets.size() - 1)).getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    recentsFragment.lastDocumentId = id;
                    // Cleared only here, after a page is stored, which lets the scroll listener
                    // ask for the next one.
                    recentsFragment.isLoading = false;
                    recentsFragment.showPresets();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", "exception");
                    bundle.putString("item_id", "FragmentRecents");
                    // The exception message is appended to a fixed prefix, so the event name
                    // carries the cause; a null message appears as "null".
                    bundle.putString("item_name", "FR_loading_" + e2.getMessage());
                    FirebaseAnalytics.getInstance(recentsFragment.requireContext()).logEvent("exception", bundle);
                    recentsFragment.showError();
                }
            } else if (Intrinsics.areEqual(recentsFragment.lastDocumentId, "20072001")) {
                // Stops the scroll listener from loading again and hides the bottom spinner it
                // showed.
                recentsFragment.isEndReached = true;
                FragmentRecentsBinding binding = recentsFragment.binding;
                if (binding != null) {
                    binding.progressLoad.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                recentsFragment.showError();
            }
        }

        @Override // com.google.android.gms.tasks.OnFailureListener
        public final void onFailure(Exception exc) {
            RecentsFragment recentsFragment = fragment;
            Intrinsics.checkNotNullParameter(recentsFragment, "this$0");
            Intrinsics.checkNotNullParameter(exc, "it");
            recentsFragment.showError();
        }
    }
