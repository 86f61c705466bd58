package com.google.android.gms.ads;

import android.util.Log;

/**
 * Stand-in for the ad network's interstitial: the ad service cannot be had here, so show() only
 * logs that the ad shows.
 */
public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    public void show() {
        Log.i(TAG, "Interstitial shown");
    }
}
