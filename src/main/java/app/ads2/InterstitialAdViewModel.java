package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.z_2;

import com.google.android.gms.internal.ads.pm;
import com.google.android.gms.internal.ads.qu;

import java.util.Iterator;
import java.util.Map;

import common.PremiumChecker;
import parcel.creators.i0_2;
import pb.Pair;
import app.util.AnalyticsLogger;
import vb.Intrinsics;

/**
 * Holds one interstitial in adLiveData and one secondary ad in secondaryAdLiveData. The two
 * listener classes write their load results back into these fields.
 */
public final class InterstitialAdViewModel extends androidx.lifecycle.a_2 {
    public final ConfigViewModel config;
    public final Application application;
    public final String tag;
    public final c0_2 adLiveData;
    public final c0_2 secondaryAdLiveData;
    public boolean adEnabled;
    public boolean adShown;
    public boolean premiumUser;
    public boolean isLoadingInterstitial;
    public boolean loadFailed;
    public int retryCount;
    public int maxRetries;
    public int loadAttempts;
    public boolean secondaryLoaded;
    public boolean reloadPending;
    public int impressionCount;
    public int clickCount;

    public InterstitialAdViewModel(ConfigViewModel configViewModel, Application application) {
        super();
        Intrinsics.h(configViewModel, "configViewModel");
        this.config = configViewModel;
        this.application = application;
        this.tag = "ad_vmdl_tgg";
        this.adLiveData = new c0_2();
        this.secondaryAdLiveData = new c0_2();
    }

    /**
     * The id is read again on every call. initializeInterstitialAd calls this twice, once for the
     * load and once for the analytics event.
     */
    public final String getInterstitialId() {
        Log.d(this.tag, "getInterAD: " + this.config.repository.adUnits);
        return this.config.repository.adUnits.getInterstitial();
    }

    public final boolean isInterstitialAdLoaded() {
        Log.d(this.tag, "isInterstitialAdLoaded: ");
        // Counts as loaded whenever adLiveData.d() returns non-null.
        return this.adLiveData.d() != null;
    }

    public final void initializeInterstitialAd() {
        // Three guards: no ad held, no load in flight, and not premium. If any guard fails, only a
        // log line is written.
        if (this.adLiveData.d() == null && !this.isLoadingInterstitial && !PremiumChecker.isPremium()) {
            Log.d(this.tag, "initializeInterstitialAd: ");
            this.adLiveData.g(null);
            // Stays true until the listener's k or l resets it, which blocks overlapping requests.
            this.isLoadingInterstitial = true;
            this.loadFailed = false;
            InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(this);
            o5.a_2.a(this.application, getInterstitialId(), new d5.f_2(new d5.e_2()), interstitialLoadListener);
            AnalyticsLogger.logEvent(qb.q_2.e2(new Pair[]{new Pair("req", "inter"), new Pair("id", getInterstitialId())}));
        } else {
            Log.d(this.tag, "reInit:notNull");
        }
    }

    /**
     * Does nothing when no ad is held. The cast assumes the held ad is a pm.
     */
    public final void setAdListener(d5.v_2 callback) {
        Log.d(this.tag, "setAdListener: ");
        o5.a_2 ad = (o5.a_2) this.adLiveData.d();
        if (ad != null) {
            pm adImpl = (pm) ad;
            try {
                i0_2 manager = adImpl.c;
                if (manager != null) {
                    manager.v2(new k5.r_2(callback));
                }
            } catch (RemoteException e) {
                qu.i("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * If an ad is held, it is given the activity, cleared, and this activity's observers are
     * removed. If none is held, a new load starts instead. One call never does both.
     */
    public final void releaseAd(Activity activity) {
        Intrinsics.h(activity, "activity");
        if (this.adLiveData.d() != null) {
            o5.a_2 ad = (o5.a_2) this.adLiveData.d();
            if (ad != null) {
                ad.b(activity);
            }
            this.adLiveData.g(null);
            c0_2 liveData = this.adLiveData;
            // activity must also implement s_2, or this cast throws ClassCastException.
            s_2 owner = (s_2) activity;
            // drop every observer that this activity registered on the ad
            a0_2.a("removeObservers");
            Iterator iterator = liveData.b.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (((z_2) entry.getValue()).d(owner)) {
                    liveData.f((d0_2) entry.getKey());
                }
            }
            // Returns without reloading, so a new ad needs another call.
            return;
        }
        initializeInterstitialAd();
    }
}
