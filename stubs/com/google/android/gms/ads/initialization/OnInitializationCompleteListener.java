// Stand-in for Google Mobile Ads (AdMob, not served here): the start listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
