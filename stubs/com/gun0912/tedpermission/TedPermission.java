// Stand-in for TedPermission (the library is not served here). check() asks the system whether
// each permission is granted and tells the listener; it shows no rationale or settings dialog, so
// the texts and options given to the builder are accepted and not shown.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the permissions' current state and never asks the user for them.
 */
public final class TedPermission {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setRationaleMessage(CharSequence message) {
            return this;
        }

        public Builder setDeniedCloseButtonText(CharSequence text) {
            return this;
        }

        public Builder setRationaleConfirmText(CharSequence text) {
            return this;
        }

        public Builder setGotoSettingButton(boolean show) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        /**
         * Unlike TedPermission, which shows the system request, a permission not already granted
         * is always reported as denied, and the listener is called at once on the caller's thread.
         */
        public void check() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
