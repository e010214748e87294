// Stand-in for Google Mobile Ads (AdMob, not served here): the start status.
package com.google.android.gms.ads.initialization;

/**
 * Carries no adapter statuses, unlike the real one, which reports one per adapter.
 */
public final class InitializationStatus {
}
