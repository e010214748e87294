/*
 * Routes observed updates to one of two activities chosen by kind. Kind 0 receives a PresetUiState
 * and either hides the progress layout and binds preset data, or toasts the message and starts
 * MainActivity. Any other kind receives a Resource and writes a success or failure text to the
 * save screen's status view. The activity field is cast to the concrete activity type on every
 * change, so the kind given at construction must match the activity instance or a
 * ClassCastException follows.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dorteno.gardenex.model.Resource;
import com.dorteno.gardenex.ui.MainActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import com.dorteno.gardenex.ui.SaveActivity;

import databinding.ActivitySaveBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.PresetExtraBinding;

import kotlin.jvm.internal.Intrinsics;

import state.PresetUiState;
import android.view.View;

/** Kind 0 observes the preset screen's state, any other kind the save screen's result. */
public final class ActivityObserver implements Observer {
    /**
     * Fixed at construction and must agree with the runtime type of activity, since onChanged
     * casts by it.
     */
    public final int kind;
    public final InjectableActivity activity;

    public ActivityObserver(InjectableActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str;
        // The emitted object's type is assumed from kind: a PresetUiState for 0, a Resource
        // otherwise; a mismatched value fails the cast.
        switch (this.kind) {
            case 0:
                PresetActivity presetActivity = (PresetActivity) this.activity;
                PresetUiState presetUiState = (PresetUiState) obj;
                // Fails fast on a null activity, before any binding field is read.
                Intrinsics.checkNotNullParameter(presetActivity, "this$0");
                if (presetUiState.success) {
                    PresetExtraBinding presetExtraBinding = presetActivity.binding;
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached and only ends the branch for the compiler.
                    if (presetExtraBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    presetExtraBinding.progressLayout.setVisibility(View.GONE);
                    // On success the progress layout is hidden first, then preset data is bound,
                    // and the method returns without showing a toast.
                    presetActivity.bindPresetData();
                    return;
                }
                // On failure the message is toasted and MainActivity is started; the preset
                // activity is not finished by this code.
                Toast.makeText(presetActivity, presetUiState.message, Toast.LENGTH_SHORT).show();
                presetActivity.startActivity(new Intent(presetActivity, (Class<?>) MainActivity.class));
                return;
            default:
                SaveActivity saveActivity = (SaveActivity) this.activity;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(saveActivity, "this$0");
                // Status is compared by enum ordinal: 0 takes the success path, 1 the error path,
                // and any other ordinal returns with no UI change.
                int ordinal = resource.status.ordinal();
                // data is read only on the success path, where it is appended after the
                // Pictures/Preset/ prefix; a null data prints as null there.
                Object obj2 = resource.data;
                if (ordinal == 0) {
                    ActivitySaveBinding saveBinding = saveActivity.binding;
                    if (saveBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    saveBinding.progress.setVisibility(View.GONE);
                    // previewBitmap must be set before a success result arrives, otherwise this
                    // throws.
                    Bitmap bitmap = saveActivity.getViewModel().previewBitmap;
                    if (bitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                        throw null;
                    }
                    bitmap.getAllocationByteCount();
                    Math.pow(1024.0f, 2.0d);
                    ActivitySaveBinding saveBinding2 = saveActivity.binding;
                    if (saveBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // For example, data "a.png" gives the text "Saved successfully\nSaved at
                    // Pictures/Preset/a.png".
                    saveBinding2.tvStatus.setText("Saved successfully\nSaved at Pictures/Preset/" + obj2);
                    Bundle bundle = new Bundle();
                    bundle.putString("content_type", "save");
                    // Only the success path logs the save_image event, with content_type set to
                    // save.
                    FirebaseAnalytics.getInstance(saveActivity).logEvent("save_image", bundle);
                    return;
                }
                // Ordinals other than 0 and 1 leave the progress view and status text as they
                // were.
                if (ordinal != 1) {
                    return;
                }
                // Ordinal 1 hides progress and shows the error message.
                ActivitySaveBinding saveBinding3 = saveActivity.binding;
                if (saveBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                saveBinding3.progress.setVisibility(View.GONE);
                ActivitySaveBinding saveBinding4 = saveActivity.binding;
                if (saveBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null message makes the status read "Something went wrong" followed by a line
                // with null.
                str = resource.message;
                saveBinding4.tvStatus.setText("Something went wrong\n" + str);
                return;
        }
    }
}
