/*
 * Receives the result of one InterstitialAd.load call and writes it back into the owning
 * InterstitialAdViewModel: the ad on success, null on failure. Both paths clear
 * isLoadingInterstitial so the view model can request again, and only failure sets loadFailed.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final InterstitialAdViewModel viewModel;

    public InterstitialLoadListener(InterstitialAdViewModel interstitialAdViewModel) {
        this.viewModel = interstitialAdViewModel;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        InterstitialAdViewModel viewModel = this.viewModel;
        // postValue may run on any thread; adLiveData changes later on the main thread, while the
        // flags below change at once.
        viewModel.adLiveData.postValue(null);
        viewModel.isLoadingInterstitial = false;
        viewModel.loadFailed = true;
        String message = "onAdFailedToLoad: " + error.getMessage();
        Log.d(viewModel.tag, message);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdViewModel viewModel = this.viewModel;
        viewModel.adLiveData.postValue(interstitialAd);
        viewModel.isLoadingInterstitial = false;
        Log.d(viewModel.tag, "onAdLoaded: ");
    }
}
