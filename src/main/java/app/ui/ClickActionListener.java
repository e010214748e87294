package app.ui;

import android.view.View;

import app.permission.PermissionBuilder;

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
                int i = EditorActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            case 1:
                EditorActivity this$02 = this.activity;
                int i2 = EditorActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                return;
            case 2:
                EditorActivity this$03 = this.activity;
                int i3 = EditorActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Builds a request for WRITE_EXTERNAL_STORAGE with a rationale and close and
                // confirm labels. Orientation -1 equals
                // ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED. The result goes to
                // PresetAdapterBase variant 0, bound to this activity.
                PermissionBuilder permissionBuilder = new PermissionBuilder();
                permissionBuilder.gotoSettings = true;
                permissionBuilder.context = this.activity;
                permissionBuilder.closeText = this.activity.getString(R.string.tedpermission_close);
                permissionBuilder.confirmText = this.activity.getString(R.string.tedpermission_confirm);
                int unspecified = 1 | 0xffffffff;
                permissionBuilder.orientation = -1;
                permissionBuilder.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                permissionBuilder.rationaleMessage = "This permission is required to save photo into your storage";
                permissionBuilder.listener = new PresetAdapterBase(this.activity, 0);
                permissionBuilder.build();
                return;
            default:
                EditorActivity this$04 = this.activity;
                int i4 = EditorActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.startFilterLoading();
                return;
        }
    }
}
