package app.ads2;

import android.util.Log;

import mb.d_2;

public final class InterstitialLoadListener extends d_2 {
    public final InterstitialAdViewModel viewModel;

    public InterstitialLoadListener(InterstitialAdViewModel interstitialAdViewModel) {
        this.viewModel = interstitialAdViewModel;
    }

    /**
     * isLoadingInterstitial must go back to false here, or initializeInterstitialAd would refuse
     * every later request.
     */
    @Override
    public final void k(d5.l_2 error) {
        InterstitialAdViewModel viewModel = this.viewModel;
        viewModel.adLiveData.h(null);
        viewModel.isLoadingInterstitial = false;
        viewModel.loadFailed = true;
        String message = "onAdFailedToLoad: " + (String) error.c;
        Log.d(viewModel.tag, message);
    }

    /**
     * loadFailed is not touched on success; initializeInterstitialAd already set it to false
     * before this request.
     */
    @Override
    public final void l(Object ad) {
        o5.a_2 interstitialAd = (o5.a_2) ad;
        InterstitialAdViewModel viewModel = this.viewModel;
        viewModel.adLiveData.h(interstitialAd);
        viewModel.isLoadingInterstitial = false;
        Log.d(viewModel.tag, "onAdLoaded: ");
    }
}
