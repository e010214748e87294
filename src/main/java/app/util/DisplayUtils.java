/*
 * Reads device information. One method scans the installed applications for a fixed package name.
 * The other converts the default display's width from pixels to density-independent pixels to size
 * an anchored adaptive banner ad.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

public abstract class DisplayUtils {

    public static final int UNSET = 0;

    static {
        new ArrayList<>();
    }

    public static boolean hasTargetAppInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        // The loop returns true on the first match, and an empty list or no match yields false.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.adobe.lrmobile")) {
                return true;
            }
        }
        return false;
    }

    public static AdSize buildWindowSizeClass(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // For example, 1080 pixels at density 2.625 give 411.43 dp, which the int cast truncates
        // to 411.
        float widthDp = outMetrics.widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) widthDp);
    }
}
