// Stand-in for the OneSignal push SDK (not served here): its start-up calls are logged only.
package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Writes one info log line per call under the tag OneSignal.
 */
public final class OneSignal {
    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        Log.i("OneSignal", "initialised for " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i("OneSignal", "app id " + appId);
    }
}
