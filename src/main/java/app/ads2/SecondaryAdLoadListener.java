package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryAdLoadListener extends RewardedAdLoadCallback {
    public final InterstitialAdViewModel viewModel;

    public SecondaryAdLoadListener(InterstitialAdViewModel interstitialAdViewModel) {
        this.viewModel = interstitialAdViewModel;
    }

    /**
     * The flag is set false after postValue(null), so the flag matches what was stored.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        InterstitialAdViewModel viewModel = this.viewModel;
        Log.d(viewModel.tag, "onAdXXXFailedToLoad: ");
        viewModel.secondaryAdLiveData.postValue(null);
        viewModel.secondaryLoaded = false;
    }

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        Intrinsics.checkNotNullParameter(loadedAd, "p0");
        InterstitialAdViewModel viewModel = this.viewModel;
        Log.d(viewModel.tag, "onAdXXXLoaded: ");
        // Unlike the failure path, secondaryLoaded is set before postValue is called with the ad.
        viewModel.secondaryLoaded = true;
        viewModel.secondaryAdLiveData.postValue(loadedAd);
    }
}
