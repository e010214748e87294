package app.ui;

import android.view.View;

import com.gun0912.tedpermission.TedPermission;

import com.dorteno.gardenex.R;
import com.dorteno.gardenex.ui.EditorActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for EditorActivity, picked by variant. Variants 0 and 1 both act as Back, and 2
 * requests storage write permission. Any other value restarts filter loading; the filter error
 * text uses variant 3 for this.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int variant;
    public final EditorActivity activity;

    public ClickActionListener(EditorActivity editorActivity, int i) {
        this.variant = i;
        this.activity = editorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                EditorActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            case 1:
                EditorActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                return;
            case 2:
                EditorActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Builds a request for WRITE_EXTERNAL_STORAGE with a rationale and close and
                // confirm labels. Orientation -1 equals
                // ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. The result goes to
                // RewardDialogAction mode 0, bound to this activity.
                TedPermission.Builder permissionBuilder = TedPermission.with(this.activity);
                permissionBuilder.setGotoSettingButton(true);
                permissionBuilder.setDeniedCloseButtonText(this.activity.getString(R.string.tedpermission_close));
                permissionBuilder.setRationaleConfirmText(this.activity.getString(R.string.tedpermission_confirm));
                permissionBuilder.setScreenOrientation(-1);
                permissionBuilder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
                permissionBuilder.setRationaleMessage("This permission is required to save photo into your storage");
                permissionBuilder.setPermissionListener(new RewardDialogAction(this.activity, 0));
                permissionBuilder.check();
                return;
            default:
                EditorActivity this$04 = this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.startFilterLoading();
                return;
        }
    }
}
