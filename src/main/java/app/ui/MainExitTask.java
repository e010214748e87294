/*
 * Ad callback for MainActivity's interstitials that decides what happens after a full-screen ad
 * closes and logs an analytics event when one is shown. On the exit path it assembles an
 * OverlayDialog by hand from a freshly inflated update-dialog layout. It attaches the dialog to
 * the activity's root layout and container, relabels it as an exit prompt, and wires its two
 * buttons before calling setUp and show.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.MainActivity;

import app.util.AnalyticsLogger;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogDismissListener;
import databinding.ActivityMainBinding;
import databinding.DialogUpdateBinding;
import app.dialog.OverlayDialog;

/**
 * kind 0 runs checkForUpdates on dismissal and logs interSplash on impression. Any other kind
 * shows an exit confirmation on dismissal and logs interExit on impression.
 */
public final class MainExitTask extends FullScreenContentCallback {
    public final int kind;
    public final MainActivity mainActivity;

    public MainExitTask(MainActivity mainActivity, int i) {
        this.kind = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.kind;
        MainActivity mainActivity = this.mainActivity;
        switch (i) {
            case 0:
                // The flag is set before checkForUpdates runs, so that call already sees the
                // splash ad as finished.
                mainActivity.getAdViewModel().splashFinished = true;
                mainActivity.checkForUpdates();
                return;
            default: {
                DialogUpdateBinding dialogBinding = DialogUpdateBinding.inflate(mainActivity.getLayoutInflater());
                // The dialog's parent views, container, activity, inner layout and background are
                // all assigned below, before setUp and show are called at the end.
                OverlayDialog dialog = new OverlayDialog(2);
                ConstraintLayout dialogParent = dialogBinding.root;
                dialog.layoutParentDialog = dialogParent;
                ActivityMainBinding binding = mainActivity.binding;
                // binding is late-initialised on MainActivity. If it is still null, this throws
                // the Kotlin uninitialized-property exception, and the following throw null is
                // never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout layoutParent = binding.layoutParent;
                dialog.layoutParent = layoutParent;
                ActivityMainBinding binding1 = mainActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout container = binding1.container;
                dialog.container = container;
                dialog.activity = mainActivity;
                View layoutParentDialog = dialog.layoutParentDialog;
                if (layoutParentDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutParentDialog");
                    throw null;
                }
                // Both lookups search inside the inflated dialog root. The update-dialog layout
                // must therefore contain layoutDialog as a ViewGroup, or the cast fails, and
                // viewBg, or the field is left null.
                View layoutDialog = layoutParentDialog.findViewById(R.id.layoutDialog);
                dialog.layoutDialog = (ViewGroup) layoutDialog;
                View layoutParentDialog1 = dialog.layoutParentDialog;
                if (layoutParentDialog1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutParentDialog");
                    throw null;
                }
                View viewBg = layoutParentDialog1.findViewById(R.id.viewBg);
                dialog.viewBg = viewBg;
                // The update layout is reused, with all four of its texts overwritten for the exit
                // prompt.
                dialogBinding.btnDialogPositive.setText("Exit");
                dialogBinding.btnDialogNegative.setText("Cancel");
                dialogBinding.txtDialogTitle.setText("Exit");
                dialogBinding.txtDialogDesc.setText("Are you sure you want to exit ?");
                // The argument order (dialog, activity) gives ExitDialogClickListener kind 0, so
                // Exit dismisses the dialog and then calls onBackPressed.
                dialogBinding.btnDialogPositive.setOnClickListener(new ExitDialogClickListener(dialog, mainActivity));
                dialogBinding.btnDialogNegative.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.setUp();
                dialog.show();
                return;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Each impression logs a two-entry map in which source names the ad slot and type
                // is imp.
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair("source", "interSplash"), new Pair("type", "imp")));
                return;
            default:
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair("source", "interExit"), new Pair("type", "imp")));
                return;
        }
    }
}
