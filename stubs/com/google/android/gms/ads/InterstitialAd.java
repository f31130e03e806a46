package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads interstitial, which the app only declares. */
public class InterstitialAd {
}
