// Stand-in for TedPermission's listener (the library is not served here).
package com.gun0912.tedpermission;

import java.util.List;

/**
 * Receives the result of check(): either granted, or the list of denied permissions.
 */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
