package app.ui;

import android.util.Log;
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
import app.databinding.PremiumBinding;
import app.databinding.PresetExtraBinding;
import app.dialog.DialogDismissListener;
import app.dialog.SettingsBinding;
import com.dorteno.gardenex.R;
import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.ui.EditorActivity;
import com.dorteno.gardenex.ui.PresetActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import i.m_2;
import app.core2.g0_2;
import app.callback.c0_2;
import ma.a_2;
import n2.h0_2;
import n2.z_2;
import vb.d_2;

/**
 * Mode 0 saves the editor bitmap. Any other mode unlocks the preset, showing a reward dialog when
 * the preset is locked.
 */
public final class RewardDialogAction implements a_2 {
    public final int mode;
    public final m_2 activity;

    /**
     * a() casts the activity to EditorActivity for mode 0 and to PresetActivity otherwise. A
     * mismatch throws ClassCastException.
     */
    public RewardDialogAction(InjectableActivity injectableActivity, int mode) {
        this.mode = mode;
        this.activity = injectableActivity;
    }

    @Override
    public final void a() {
        int mode = this.mode;
        m_2 target = this.activity;
        switch (mode) {
            case 0:
                EditorActivity editorActivity = (EditorActivity) target;
                PremiumBinding premiumBinding = editorActivity.binding;
                if (premiumBinding == null) {
                    d_2.u("binding");
                    throw null;
                }
                ((CircularProgressIndicator) premiumBinding.progressIndicator).setVisibility(0);
                BitmapViewModel viewModel = editorActivity.getViewModel();
                c0_2.e(h0_2.t(viewModel), g0_2.b, new BitmapSaver(viewModel, editorActivity, null), 2);
                sc.m_2.e(viewModel.repository.liveData, editorActivity, new EditorStateObserver(editorActivity, 2));
                return;
            default:
                PresetActivity presetActivity = (PresetActivity) target;
                // When this check holds, the download starts directly and no dialog is shown.
                if (z_2.d()) {
                    presetActivity.startDownload();
                    return;
                }
                PresetViewModel2 presetViewModel = presetActivity.viewModel;
                if (presetViewModel == null) {
                    d_2.u("viewmodel");
                    throw null;
                }
                Preset value = presetViewModel.preset;
                // A missing or unlocked preset downloads straight away. Only a locked preset
                // reaches the dialog.
                if (value == null || !value.isLocked()) {
                    presetActivity.startDownload();
                    return;
                }
                Log.d(presetActivity.logTag, "showRewardDialog: ");
                View rootView = presetActivity.getLayoutInflater().inflate(R.layout.dialog_reward, (ViewGroup) null, false);
                // missingId is updated before each lookup. If a view is absent, the exception
                // names the first one missing, checked in this order.
                int missingId = R.id.btnDialogNegative;
                Button negativeButton = (Button) h0_2.m(rootView, R.id.btnDialogNegative);
                if (negativeButton != null) {
                    missingId = R.id.btnDialogPositive;
                    Button positiveButton = (Button) h0_2.m(rootView, R.id.btnDialogPositive);
                    if (positiveButton != null) {
                        missingId = R.id.imgAnimation;
                        ImageView imageView = (ImageView) h0_2.m(rootView, R.id.imgAnimation);
                        if (imageView != null) {
                            missingId = R.id.layoutDialog;
                            // layoutDialog is only checked for presence here. It is fetched again
                            // below, through findViewById on the same root.
                            if (((RelativeLayout) h0_2.m(rootView, R.id.layoutDialog)) != null) {
                                // The inflated root itself is the RelativeLayout that becomes the
                                // dialog's parent view.
                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                missingId = R.id.txtDialogDesc;
                                TextView descText = (TextView) h0_2.m(rootView, R.id.txtDialogDesc);
                                if (descText != null) {
                                    missingId = R.id.txtDialogTitle;
                                    TextView titleText = (TextView) h0_2.m(rootView, R.id.txtDialogTitle);
                                    if (titleText != null) {
                                        missingId = R.id.viewBg;
                                        if (h0_2.m(rootView, R.id.viewBg) != null) {
                                            // The dialog needs its own root, the activity's
                                            // layoutParent and container, the activity, the dialog
                                            // layout and the background view, all set before show.
                                            SettingsBinding settingsBinding = new SettingsBinding(2);
                                            d_2.g(relativeLayout, "layoutParent");
                                            settingsBinding.parentView = relativeLayout;
                                            PresetExtraBinding presetExtraBinding = presetActivity.binding;
                                            if (presetExtraBinding == null) {
                                                d_2.u("binding");
                                                throw null;
                                            }
                                            ConstraintLayout constraintLayout = presetExtraBinding.layoutParent;
                                            d_2.g(constraintLayout, "layoutParent");
                                            settingsBinding.parentLayout = constraintLayout;
                                            PresetExtraBinding presetExtraBinding2 = presetActivity.binding;
                                            if (presetExtraBinding2 == null) {
                                                d_2.u("binding");
                                                throw null;
                                            }
                                            LinearLayout linearLayout = presetExtraBinding2.container;
                                            d_2.g(linearLayout, "container");
                                            settingsBinding.container = linearLayout;
                                            settingsBinding.activity = presetActivity;
                                            View parentView = (ViewGroup) settingsBinding.parentView;
                                            if (parentView == null) {
                                                d_2.u("layoutParentDialog");
                                                throw null;
                                            }
                                            // These lookups run on the same root that was checked
                                            // above, so both views are present.
                                            View dialogLayout = parentView.findViewById(R.id.layoutDialog);
                                            d_2.g(dialogLayout, "findViewById(...)");
                                            settingsBinding.dialogView = (ViewGroup) dialogLayout;
                                            View dialogParent = (ViewGroup) settingsBinding.parentView;
                                            if (dialogParent == null) {
                                                d_2.u("layoutParentDialog");
                                                throw null;
                                            }
                                            View backgroundView = dialogParent.findViewById(R.id.viewBg);
                                            d_2.g(backgroundView, "findViewById(...)");
                                            settingsBinding.background = backgroundView;
                                            titleText.setText("Unlock Preset");
                                            PresetViewModel2 currentViewModel = presetActivity.viewModel;
                                            if (currentViewModel == null) {
                                                d_2.u("viewmodel");
                                                throw null;
                                            }
                                            Preset preset = currentViewModel.preset;
                                            // The preset is read again from the view model. If it
                                            // is null, Java string concatenation writes the text
                                            // "null" into the message.
                                            descText.setText("Watch full video ad to unlock the " + (preset != null ? preset.getName() : null) + " Preset");
                                            negativeButton.setText("Cancel");
                                            positiveButton.setText("Watch Ad");
                                            imageView.setImageResource(R.drawable.img_lock);
                                            // The dialog is shown and animated first. The buttons
                                            // get listeners afterwards: Cancel uses
                                            // DialogDismissListener with code 3, and Watch Ad uses
                                            // ConfigurableClickListener with code 0, the dialog
                                            // and the activity.
                                            settingsBinding.show();
                                            settingsBinding.animateIn();
                                            negativeButton.setOnClickListener(new DialogDismissListener(settingsBinding, 3));
                                            positiveButton.setOnClickListener(new ConfigurableClickListener(0, settingsBinding, presetActivity));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is absent. It is reported as a
                // NullPointerException carrying the resource name.
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
