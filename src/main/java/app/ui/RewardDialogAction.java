/*
 * Runs the follow-up once a runtime permission request resolves. On the editor it starts saving
 * the edited bitmap. On the preset screen it either starts the preset download or, for a locked
 * preset and a non-premium user, builds and shows an unlock dialog that offers a video ad. A
 * denied permission only shows a toast. The dialog layout is inflated by hand, each required child
 * is checked, and the dialog is then wired to views from the preset screen's own binding before it
 * is shown.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.BitmapSaver;
import app.ads2.BitmapViewModel;
import app.ads2.PresetViewModel2;
import databinding.ActivityEditorBinding;
import databinding.PresetExtraBinding;
import app.dialog.DialogDismissListener;
import app.dialog.OverlayDialog;
import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import app.premium.PremiumChecker;
import com.gun0912.tedpermission.PermissionListener;
import livedata.LiveDataExtensions;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RewardDialogAction implements PermissionListener {
    /**
     * 0 selects the editor branch; every other value selects the preset branch.
     */
    public final int mode;
    public final AppCompatActivity activity;

    /**
     * onPermissionGranted() casts the activity to EditorActivity for mode 0 and to PresetActivity otherwise. A
     * mismatch throws ClassCastException.
     */
    public RewardDialogAction(InjectableActivity injectableActivity, int mode) {
        this.mode = mode;
        this.activity = injectableActivity;
    }

    @Override
    public final void onPermissionGranted() {
        int mode = this.mode;
        AppCompatActivity target = this.activity;
        switch (mode) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) target;
                ActivityEditorBinding editorBinding = editorActivity.binding;
                if (editorBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The indicator is shown before the launch so progress is visible while
                // BitmapSaver runs on the IO dispatcher in the view model's scope.
                editorBinding.progressImg.setVisibility(View.VISIBLE);
                BitmapViewModel viewModel = editorActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BitmapSaver(viewModel, editorActivity, null));
                // Registers EditorStateObserver, with mode 2, on the repository's collectionsLive
                // and passes the editor as owner. The result is handled when that data changes,
                // not by this method.
                LiveDataExtensions.observe(viewModel.repository.collectionsLive, editorActivity, new EditorStateObserver(editorActivity, 2));
                return;
            default:
                PresetActivity presetActivity = (PresetActivity) target;
                // Premium users skip the lock check and download directly.
                if (PremiumChecker.isPremium()) {
                    presetActivity.startDownload();
                    return;
                }
                // The view model must be set by now; otherwise
                // UninitializedPropertyAccessException is thrown before any download starts.
                PresetViewModel2 presetViewModel = presetActivity.viewModel;
                if (presetViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                    throw null;
                }
                Preset value = presetViewModel.preset;
                // A missing preset or an unlocked one downloads at once. Only a preset whose
                // isLocked returns true reaches the dialog.
                if (value == null || !value.isLocked()) {
                    presetActivity.startDownload();
                    return;
                }
                Log.d(presetActivity.logTag, "showRewardDialog: ");
                // Inflated with a null parent and attachToRoot false, so the view is not attached
                // to any container yet.
                View rootView = presetActivity.getLayoutInflater().inflate(R.layout.dialog_reward, (ViewGroup) null, false);
                // missingId is advanced before each lookup, so when a lookup fails it holds the ID
                // of the first missing child. The checks run in this order: negative button,
                // positive button, imgAnimation, layoutDialog, txtDialogDesc, txtDialogTitle,
                // viewBg.
                int missingId = R.id.btnDialogNegative;
                Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDialogNegative);
                if (negativeButton != null) {
                    missingId = R.id.btnDialogPositive;
                    Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDialogPositive);
                    if (positiveButton != null) {
                        missingId = R.id.imgAnimation;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgAnimation);
                        if (imageView != null) {
                            missingId = R.id.layoutDialog;
                            if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutDialog)) != null) {
                                // The layout's root must be a RelativeLayout, or this cast throws
                                // ClassCastException. The root becomes the dialog's own parent
                                // view.
                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                missingId = R.id.txtDialogDesc;
                                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDialogDesc);
                                if (descText != null) {
                                    missingId = R.id.txtDialogTitle;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDialogTitle);
                                    if (titleText != null) {
                                        missingId = R.id.viewBg;
                                        if (ViewBindings.findChildViewById(rootView, R.id.viewBg) != null) {
                                            // The constructor gets 2 as given. Every field below
                                            // is assigned before show() and setUp() are called.
                                            OverlayDialog dialog = new OverlayDialog(2);
                                            Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutParent");
                                            dialog.layoutParentDialog = relativeLayout;
                                            PresetExtraBinding presetExtraBinding = presetActivity.binding;
                                            if (presetExtraBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The dialog is placed into the preset screen's
                                            // layoutParent and container. Both come from the
                                            // activity's binding, which must already be set.
                                            ConstraintLayout constraintLayout = presetExtraBinding.layoutParent;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutParent");
                                            dialog.layoutParent = constraintLayout;
                                            PresetExtraBinding presetExtraBinding2 = presetActivity.binding;
                                            if (presetExtraBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            LinearLayout linearLayout = presetExtraBinding2.container;
                                            Intrinsics.checkNotNullExpressionValue(linearLayout, "container");
                                            dialog.container = linearLayout;
                                            dialog.activity = presetActivity;
                                            View parentView = dialog.layoutParentDialog;
                                            if (parentView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("layoutParentDialog");
                                                throw null;
                                            }
                                            // These lookups already succeeded above on the same
                                            // root, so the not-null checks pass. They store the
                                            // dialog box and its background view on the dialog.
                                            View dialogLayout = parentView.findViewById(R.id.layoutDialog);
                                            Intrinsics.checkNotNullExpressionValue(dialogLayout, "findViewById(...)");
                                            dialog.layoutDialog = (ViewGroup) dialogLayout;
                                            View dialogParent = dialog.layoutParentDialog;
                                            if (dialogParent == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("layoutParentDialog");
                                                throw null;
                                            }
                                            View backgroundView = dialogParent.findViewById(R.id.viewBg);
                                            Intrinsics.checkNotNullExpressionValue(backgroundView, "findViewById(...)");
                                            dialog.viewBg = backgroundView;
                                            titleText.setText("Unlock Preset");
                                            PresetViewModel2 currentViewModel = presetActivity.viewModel;
                                            if (currentViewModel == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
                                                throw null;
                                            }
                                            Preset preset = currentViewModel.preset;
                                            // The preset is read again from the view model. If it
                                            // or its name is null, string concatenation writes the
                                            // text null into the message.
                                            descText.setText("Watch full video ad to unlock the " + (preset != null ? preset.getName() : null) + " Preset");
                                            negativeButton.setText("Cancel");
                                            positiveButton.setText("Watch Ad");
                                            imageView.setImageResource(R.drawable.img_lock);
                                            dialog.show();
                                            dialog.setUp();
                                            // The negative button gets DialogDismissListener with
                                            // code 3. The positive button gets
                                            // ConfigurableClickListener with code 0, the dialog
                                            // and the activity. Both are attached after show() and
                                            // setUp().
                                            negativeButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                                            positiveButton.setOnClickListener(new ConfigurableClickListener(0, dialog, presetActivity));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is absent. The resource name of missingId is
                // looked up so the message names the missing view; if only txtDialogTitle is
                // absent, the message names that entry.
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onPermissionDenied(List<String> deniedPermissions) {
        // The same toast is shown in both modes, and the list of denied permissions is not read.
        // No save, download or dialog follows.
        Toast.makeText(this.activity, "Permission not granted", Toast.LENGTH_SHORT).show();
    }
}
