/*
 * Keeps at most one loaded interstitial ad in adLiveData and shows it on request, loading new ads
 * only for users who are not premium. initializeInterstitialAd starts InterstitialAd.load with an
 * InterstitialLoadListener, which later posts the ad or null back into adLiveData and clears
 * isLoadingInterstitial. That flag and the held value together block a second load while one is
 * pending or an ad is held. releaseAd shows the held ad and empties the slot, or starts a load
 * when nothing is held.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.premium.PremiumChecker;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import app.util.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdViewModel extends androidx.lifecycle.AndroidViewModel {
    public final ConfigViewModel config;
    public final Application application;
    /**
     * Log tag shared with both load listeners, which read it from this view model.
     */
    public final String tag;
    /**
     * Holds the loaded InterstitialAd or null; null means no ad is ready to show.
     */
    public final MutableLiveData adLiveData;
    /**
     * Receives the RewardedAd, or null on failure, from SecondaryAdLoadListener.
     */
    public final MutableLiveData secondaryAdLiveData;
    public boolean adEnabled;
    public boolean adShown;
    public boolean premiumUser;
    public boolean isLoadingInterstitial;
    /**
     * Cleared when a load starts and set by the listener's onAdFailedToLoad.
     */
    public boolean loadFailed;
    public int retryCount;
    public int maxRetries;
    public int loadAttempts;
    /**
     * Set true after a rewarded ad loads and false after a failed load.
     */
    public boolean secondaryLoaded;
    public boolean reloadPending;
    public int impressionCount;
    public int clickCount;
    public boolean splashAdShown;
    public boolean splashFinished;
    public boolean exitAdAttempted;
    public boolean shouldShowAd;
    public boolean rewardEarned;

    public InterstitialAdViewModel(ConfigViewModel configViewModel, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(configViewModel, "configViewModel");
        this.config = configViewModel;
        this.application = application;
        this.tag = "ad_vmdl_tgg";
        this.adLiveData = new MutableLiveData();
        this.secondaryAdLiveData = new MutableLiveData();
    }

    public final String getInterstitialId() {
        // Logs the whole ad-unit object but returns only its interstitial id; each load request
        // reads it twice, once for the load and once for the analytics event.
        Log.d(this.tag, "getInterAD: " + this.config.repository.getAdUnits());
        return this.config.repository.getAdUnits().getInterstitial();
    }

    public final boolean isInterstitialAdLoaded() {
        Log.d(this.tag, "isInterstitialAdLoaded: ");
        // Counts as loaded whenever adLiveData holds an ad.
        return this.adLiveData.getValue() != null;
    }

    public final void initializeInterstitialAd() {
        // Loads only when no ad is held, none is loading and the user is not premium; otherwise it
        // just logs. setValue below requires the main thread, so callers must be on it.
        if (this.adLiveData.getValue() == null && !this.isLoadingInterstitial && !PremiumChecker.isPremium()) {
            Log.d(this.tag, "initializeInterstitialAd: ");
            // The value is already null here, so this only dispatches null to observers again.
            this.adLiveData.setValue(null);
            // Stays true until the listener's onAdFailedToLoad or onAdLoaded resets it, which blocks overlapping requests.
            this.isLoadingInterstitial = true;
            // Resets the previous failure so loadFailed describes only this request.
            this.loadFailed = false;
            InterstitialLoadListener interstitialLoadListener = new InterstitialLoadListener(this);
            InterstitialAd.load(this.application, getInterstitialId(), new AdRequest.Builder().build(), interstitialLoadListener);
            // Records an analytics event with req=inter and the unit id for each load that starts.
            AnalyticsLogger.logEvent(MapsKt.mapOf(new Pair[]{new Pair("req", "inter"), new Pair("id", getInterstitialId())}));
        } else {
            Log.d(this.tag, "reInit:notNull");
        }
    }

    /**
     * Does nothing when no ad is held.
     */
    public final void setAdListener(FullScreenContentCallback callback) {
        Log.d(this.tag, "setAdListener: ");
        InterstitialAd ad = (InterstitialAd) this.adLiveData.getValue();
        if (ad != null) {
            ad.setFullScreenContentCallback(callback);
        }
    }

    public final void releaseAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // With an ad held, it shows it, clears the slot so it cannot be shown twice and detaches
        // this activity's observers. With none held, it starts a load, so a call with nothing
        // ready only prepares the next one.
        if (this.adLiveData.getValue() != null) {
            InterstitialAd ad = (InterstitialAd) this.adLiveData.getValue();
            if (ad != null) {
                ad.show(activity);
            }
            // No new load starts here; the next releaseAd or showAppOpenAd call requests one.
            this.adLiveData.setValue(null);
            MutableLiveData liveData = this.adLiveData;
            // activity must also be a LifecycleOwner, or this cast throws ClassCastException.
            LifecycleOwner owner = (LifecycleOwner) activity;
            // drop every observer that this activity registered on the ad
            liveData.removeObservers(owner);
            return;
        }
        initializeInterstitialAd();
    }

    /**
     * Called when the main screen resumes. There is no separate app-open ad unit, so for free
     * users it makes sure an interstitial is loaded for the next ad slot.
     */
    public final void showAppOpenAd() {
        initializeInterstitialAd();
    }
}
