package app.ads2;

import android.util.Log;

import com.google.android.gms.internal.ads.rs;

import mb.d_2;
import vb.Intrinsics;

public final class SecondaryAdLoadListener extends d_2 {
    public final InterstitialAdViewModel viewModel;

    public SecondaryAdLoadListener(InterstitialAdViewModel interstitialAdViewModel) {
        this.viewModel = interstitialAdViewModel;
    }

    /**
     * The flag is set false after h(null), so the flag matches what was stored.
     */
    @Override
    public final void k(d5.l_2 error) {
        InterstitialAdViewModel viewModel = this.viewModel;
        Log.d(viewModel.tag, "onAdXXXFailedToLoad: ");
        viewModel.secondaryAdLiveData.h(null);
        viewModel.secondaryLoaded = false;
    }

    @Override
    public final void l(Object ad) {
        rs loadedAd = (rs) ad;
        Intrinsics.h(loadedAd, "p0");
        InterstitialAdViewModel viewModel = this.viewModel;
        Log.d(viewModel.tag, "onAdXXXLoaded: ");
        // Unlike the failure path, secondaryLoaded is set before h is called with the ad.
        viewModel.secondaryLoaded = true;
        viewModel.secondaryAdLiveData.h(loadedAd);
    }
}
