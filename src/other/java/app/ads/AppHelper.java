/*
 * Bundles several services behind one class. The int version set at construction picks the branch
 * that a(), get() and b() take, so one instance acts as whichever provider its number selects. The
 * other members ignore version: l() reports the device language, d() makes empty lists, the k4.b_2
 * members do nothing, and the static helpers size tab indicators, start an ad overlay, test for
 * the main thread and read a last known location.
 */
package app.ads;

import app.assets.o0_2;
import app.assets.u1_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.ads.b91;
import com.google.android.gms.internal.ads.q80;
import com.google.android.gms.internal.measurement.u5_2;
import com.google.android.material.tabs.TabLayout;

import d8.o_2;

import j5.l_2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core2.y_2;

import k6.c_2;
import k6.e_2;

import m5.d_2;

import n5.m0_2;

import q6.j_2;

import w7.g_2;

public class AppHelper implements h4.b_2, k4.b_2, v4.b_2, e_2, o_2, qa.b_2 {
    /**
     * Only the switches in a(), get() and b() read this. Values they do not list, such as 0 or 29,
     * fall to each default branch.
     */
    public int version;

    public AppHelper(int i) {
        this.version = i;
    }

    /**
     * The second argument is not stored; only i sets version.
     */
    public AppHelper(int i, int i2) {
        this.version = i;
    }

    /**
     * Builds a k6.d_2 from the two lookups versions.c and versions.d. Their results go in fields a
     * and b and a verdict goes in c, and each version asks in its own order.
     */
    @Override
    public final k6.d_2 a(Context context, String str, c_2 versions) {
        int i;
        switch (this.version) {
            case 10:
                // Version 10 asks d with true first, and a nonzero answer sets the verdict to 1
                // and skips versions.c. Example: d = 3 gives b = 3, c = 1; d = 0 and c = 2 gives a
                // = 2, c = -1.
                k6.d_2 selection = new k6.d_2();
                int d = versions.d(context, str, true);
                selection.b = d;
                if (d != 0) {
                    selection.c = 1;
                } else {
                    int c = versions.c(context, str);
                    selection.a = c;
                    if (c != 0) {
                        selection.c = -1;
                    }
                }
                return selection;
            case 11:
                // Version 11 queries only d with false and leaves a unset. The verdict is 1 for a
                // nonzero answer, else 0.
                k6.d_2 selection2 = new k6.d_2();
                int d2 = versions.d(context, str, false);
                selection2.b = d2;
                selection2.c = d2 != 0 ? 1 : 0;
                return selection2;
            case 12:
                // The boolean passed to d depends on whether versions.c answered zero. The verdict
                // is 0 when both are zero, 1 when a < b, else -1, so a = 2, b = 5 gives 1 and the
                // tie a = 5, b = 5 gives -1.
                k6.d_2 selection3 = new k6.d_2();
                int c2 = versions.c(context, str);
                selection3.a = c2;
                if (c2 != 0) {
                    i = versions.d(context, str, false);
                } else {
                    i = versions.d(context, str, true);
                }
                selection3.b = i;
                int i2 = selection3.a;
                selection3.c = i2 == 0 && i == 0 ? 0 : i2 < i ? 1 : -1;
                return selection3;
            default:
                k6.d_2 selection4 = new k6.d_2();
                int c3 = versions.c(context, str);
                selection4.a = c3;
                int d3 = c3 != 0 ? versions.d(context, str, false) : versions.d(context, str, true);
                selection4.b = d3;
                int i3 = selection4.a;
                // Same lookups as version 12, but a tie now gives 1: a = 5, b = 5 gives 1, while a
                // = 6, b = 5 gives -1.
                selection4.c = i3 == 0 && d3 == 0 ? 0 : d3 >= i3 ? 1 : -1;
                return selection4;
        }
    }

    /**
     * Version 3 returns a fixed event name and version 4 the shared z4.a_2.f, throwing
     * NullPointerException while that field is unset. Any other version gets a new b5.c_2 on each
     * call.
     */
    @Override
    public final Object get() {
        switch (this.version) {
            case 3:
                return "com.google.android.datatransport.events";
            case 4:
                z4.a_2 instance = z4.a_2.f;
                if (instance == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return instance;
            default:
                return new b5.c_2(0);
        }
    }

    // Maps legacy ISO 639 codes to their current form
    @Override
    public final String l() {
        String language = Locale.getDefault().getLanguage();
        language.getClass();
        switch (language) {
            case "in":
                return "id";
            case "iw":
                return "he";
            case "ji":
                return "yi";
            case "zh":
                // Chinese keeps its region, so language zh with country CN gives zh-CN.
                return language + "-" + Locale.getDefault().getCountry();
            default:
                return language;
        }
    }

    @Override
    public final Object b() {
        switch (this.version) {
            case 19:
                return new o0_2();
            default:
                // Each call builds a separate single-thread executor whose threads come from
                // u1_2.w, then passes it to b91.l1 before returning it.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(u1_2.w);
                b91.l1(newSingleThreadExecutor);
                return newSingleThreadExecutor;
        }
    }

    @Override
    public final Object d() {
        return new ArrayList<>();
    }

    /**
     * The u5_2 argument is not used; version is always 29.
     */
    public AppHelper(u5_2 u5_2) {
        this(29);
    }

    /**
     * Gives back no entry for any index, and remove, r and p below likewise do nothing.
     */
    @Override
    public final k4.c_2 q(int i) {
        return null;
    }

    @Override
    public final void remove(int i) {
    }

    @Override
    public final void r(k4.c_2 listener) {
    }

    @Override
    public final void p(int i, long j, long j2) {
    }

    public AppHelper() {
        this(29, 0);
    }

    /**
     * A null view gives an empty rect, and a set tabLayout.d0 or a view that is not a g_2 gives
     * the view's own edges. Otherwise a content-sized box, widened to at least b91.K(context, 24),
     * is centered on the view: edges 100, 0, 300, 48 with content 60 by 20 give (170, 14, 230,
     * 34).
     */
    public static RectF getViewBounds(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.d0 || !(view instanceof g_2)) {
            return new RectF((float) view.getLeft(), (float) view.getTop(), (float) view.getRight(), (float) view.getBottom());
        }
        g_2 tabView = (g_2) view;
        int contentWidth = tabView.getContentWidth();
        int contentHeight = tabView.getContentHeight();
        int minWidth = (int) b91.K(tabView.getContext(), 24);
        if (contentWidth < minWidth) {
            contentWidth = minWidth;
        }
        int left = (tabView.getRight() + tabView.getLeft()) / 2;
        int top = (tabView.getBottom() + tabView.getTop()) / 2;
        int i = contentWidth / 2;
        return new RectF((float) (left - i), (float) (top - contentHeight / 2), (float) (left + i), (float) (top + contentHeight / 2));
    }

    /**
     * Moves only the drawable's left and right edges. Each comes from b7.a_2.c applied to the
     * start tab's edge, f and the end tab's edge, and top and bottom keep their current values.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF startBounds = getViewBounds(tabLayout, view);
        RectF endBounds = getViewBounds(tabLayout, view2);
        drawable.setBounds(b7.a_2.c((int) startBounds.left, f, (int) endBounds.left), drawable.getBounds().top,
                b7.a_2.c((int) startBounds.right, f, (int) endBounds.right), drawable.getBounds().bottom);
    }

    /**
     * When parcel.G is 4 and parcel.y is null, it notifies parcel.x and parcel.Q if present and
     * hands off to h4.a_2.i without starting AdActivity. Any other parcel goes to AdActivity
     * inside a Bundle, with the client-jar flag and shouldCallOnOverlayOpened as extras.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel parcel, boolean shouldCallOnOverlayOpened) {
        if (parcel.G == 4 && parcel.y == null) {
            k5.a_2 listener = parcel.x;
            if (listener != null) {
                listener.z();
            }
            q80 eventListener = parcel.Q;
            if (eventListener != null) {
                eventListener.w();
            }
            Activity activity = parcel.z.e();
            d_2 intentInfo = parcel.w;
            // The activity from parcel.z is used only when intentInfo sets F and that activity
            // exists; otherwise the caller's context is used.
            Context launchContext = intentInfo != null && intentInfo.F && activity != null ? activity : context;
            h4.a_2 launcher = l_2.A.a;
            m5.l_2 launchListener = intentInfo != null ? intentInfo.E : null;
            h4.a_2.i(launchContext, intentInfo, parcel.E, launchListener);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.I.z);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
            // activity from a context that is not an Activity.
            intent.addFlags(268435456);
        }
        m0_2 util = l_2.A.c;
        m0_2.o(context, intent);
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Location getLastLocation(GoogleApiClient googleApiClient) {
        y_2.a("GoogleApiClient parameter is required.", googleApiClient != null);
        j_2 locationClient = (j_2) googleApiClient.e();
        y_2.k("GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.", locationClient != null);
        String str = null;
        Context context = googleApiClient.f();
        // Context.getAttributionTag exists from API 30 on, so it is looked up by reflection, and
        // any lookup or call failure leaves the tag null.
        if (Build.VERSION.SDK_INT >= 30 && context != null) {
            try {
                str = (String) Context.class.getMethod("getAttributionTag").invoke(context);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
                str = null;
            }
        }
        // Any exception thrown by the location client's H call becomes a null return.
        try {
            return locationClient.H(str);
        } catch (Exception unused2) {
            return null;
        }
    }
}
