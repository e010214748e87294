/*
 * Reports banner ad impressions to analytics. Each impression callback from the ads SDK logs a
 * two-entry map: type is always imp, and source names the screen chosen by the variant.
 */
package app.ui;

import app.util.AnalyticsLogger;

import com.google.android.gms.ads.AdListener;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BannerImpressionListener extends AdListener {
    public final int variant;

    public BannerImpressionListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onAdImpression() {
        // The numbering matches AdBannerLayoutListener: 0 is the collection screen, 1 the editor,
        // 2 preset extra, and any other value the save screen.
        switch (this.variant) {
            case 0:
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair<>("source", "bannerCollection"), new Pair<>("type", "imp")));
                return;
            case 1:
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair<>("source", "bannerEditor"), new Pair<>("type", "imp")));
                return;
            case 2:
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair<>("source", "bannerPresetExtra"), new Pair<>("type", "imp")));
                return;
            default:
                AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair<>("source", "bannerSave"), new Pair<>("type", "imp")));
                return;
        }
    }
}
