/*
 * Handles clicks on EditorActivity views, with the action chosen by a variant fixed at
 * construction. Variants 0 and 1 go back as if the back key were pressed. Variant 2 asks for
 * storage write permission through TedPermission and hands the outcome to RewardDialogAction. Any
 * other value restarts filter loading; EditorStateObserver uses variant 3 for its filter retry
 * text.
 */
package app.ui;

import android.view.View;

import com.gun0912.tedpermission.TedPermission;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.EditorActivity;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.ActivityInfo;

public final class ClickActionListener implements View.OnClickListener {
    public final int variant;
    public final EditorActivity activity;

    public ClickActionListener(EditorActivity editorActivity, int i) {
        this.variant = i;
        this.activity = editorActivity;
    }

    @Override
    public final void onClick(View view) {
        // Variants 0 and 1 behave identically; only the instance differs.
        switch (this.variant) {
            case 0:
                EditorActivity editorActivity = this.activity;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                editorActivity.onBackPressed();
                return;
            case 1:
                EditorActivity editorActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(editorActivity2, "this$0");
                editorActivity2.onBackPressed();
                return;
            case 2:
                EditorActivity editorActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(editorActivity3, "this$0");
                // Builds a request for WRITE_EXTERNAL_STORAGE with a rationale and close and
                // confirm labels. The result goes to RewardDialogAction mode 0, bound to this
                // activity.
                TedPermission.Builder permissionBuilder = TedPermission.with(this.activity);
                // The settings button lets a user who has denied the permission open the app
                // settings straight from the denial dialog. The unspecified orientation leaves the
                // permission screen free to rotate.
                permissionBuilder.setGotoSettingButton(true);
                permissionBuilder.setDeniedCloseButtonText(this.activity.getString(R.string.tedpermission_close));
                permissionBuilder.setRationaleConfirmText(this.activity.getString(R.string.tedpermission_confirm));
                permissionBuilder.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                permissionBuilder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionBuilder.setRationaleMessage("This permission is required to save photo into your storage");
                permissionBuilder.setPermissionListener(new RewardDialogAction(this.activity, 0));
                // check() does not wait for the answer. The grant or denial reaches the listener
                // later, so onClick returns before anything is saved.
                permissionBuilder.check();
                return;
            // Any variant other than 0, 1 or 2 lands here.
            default:
                EditorActivity editorActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(editorActivity4, "this$0");
                editorActivity4.startFilterLoading();
                return;
        }
    }
}
