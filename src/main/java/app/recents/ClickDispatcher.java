/*
 * One OnClickListener class serves several screens. The constructor stores a target object and an
 * action number, and onClick casts the target to the type that action expects. Actions 1, 2, 4 and
 * 5 share a retry pattern: show loading text, restart the fragment's load, then block repeat taps.
 * Actions 1, 2 and 5 do this by removing the listener, and action 4 by disabling the status view.
 * Action 0 logs a purchase click and opens PremiumActivity, and action 3 launches an image picker.
 * Any other action number does nothing.
 */
package app.recents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorteno.gardenex.ui.PremiumActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.activity.result.ActivityResultLauncher;

import databinding.FragmentCategoryBinding;

import databinding.FragmentLibraryBinding;
import databinding.FragmentCollectionsBinding;

import databinding.FragmentRecentsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It must match the type of target, or the cast in that branch
     * throws ClassCastException.
     */
    public final int action;
    /**
     * A fragment for actions 0, 1, 2, 4 and 5, and an ActivityResultLauncher for action 3.
     */
    public final Object target;

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AboutFragment aboutFragment = (AboutFragment)target;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                Bundle bundle = new Bundle();
                bundle.putString("source", "about_fragment");
                // Logs the "purchase_click" analytics event with source "about_fragment".
                FirebaseAnalytics.getInstance(aboutFragment.requireContext()).logEvent("purchase_click", bundle);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives.
                Intent premiumIntent = new Intent(aboutFragment.requireActivity(), PremiumActivity.class);
                aboutFragment.requireActivity().startActivity(premiumIntent);
                break;
            case 1:
                CategoryFragment categoryFragment = (CategoryFragment)target;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                FragmentCategoryBinding categoryBinding = categoryFragment.binding;
                if (categoryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is set before the reload, so it shows while the new request runs.
                categoryBinding.txtStatus.setText("Loading...");
                categoryFragment.loadPresets();
                FragmentCategoryBinding categoryBinding2 = categoryFragment.binding;
                if (categoryBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Removed after the load starts, so more taps cannot start parallel loads.
                // showError attaches a fresh listener if this attempt fails too.
                categoryBinding2.txtStatus.setOnClickListener(null);
                break;
            case 2:
                CollectionsFragment collectionsFragment = (CollectionsFragment)target;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                FragmentCollectionsBinding collectionsBinding = collectionsFragment.binding;
                if (collectionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same retry steps as action 1, applied to the collections screen.
                collectionsBinding.tvStatus.setText("Loading");
                collectionsFragment.loadCollections();
                FragmentCollectionsBinding collectionsBinding2 = collectionsFragment.binding;
                if (collectionsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                collectionsBinding2.tvStatus.setOnClickListener(null);
                break;
            case 3:
                ActivityResultLauncher resultLauncher = (ActivityResultLauncher)target;
                Intrinsics.checkNotNullParameter(resultLauncher, "$resultLauncher");
                Intent intent = new Intent();
                // The filter asks for any image type. The chosen content is delivered to the
                // launcher's registered callback.
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                resultLauncher.launch(intent);
                break;
            case 4:
                LibraryFragment libraryFragment = (LibraryFragment)target;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                FragmentLibraryBinding libraryBinding = libraryFragment.binding;
                if (libraryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                libraryBinding.txtStatus.setText("Loading...");
                libraryFragment.loadCategories();
                FragmentLibraryBinding libraryBinding2 = libraryFragment.binding;
                if (libraryBinding2 != null) {
                    // Unlike the other retry actions, this one disables the status view and leaves
                    // its listener attached, so taps are ignored while it is disabled.
                    libraryBinding2.txtStatus.setEnabled(false);
                    break;
                }

                // Reached only when the binding was null on the second read.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                RecentsFragment recentsFragment = (RecentsFragment)target;
                Intrinsics.checkNotNullParameter(recentsFragment, "this$0");
                FragmentRecentsBinding recentsBinding = recentsFragment.binding;
                if (recentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                recentsBinding.txtStatus.setText("Loading...");
                // Same retry steps as action 1, applied to the recents screen.
                recentsFragment.loadPresets();
                FragmentRecentsBinding recentsBinding2 = recentsFragment.binding;
                if (recentsBinding2 != null) {
                    recentsBinding2.txtStatus.setOnClickListener(null);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
    }
}
