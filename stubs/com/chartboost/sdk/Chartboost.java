package com.chartboost.sdk;

import android.util.Log;

/**
 * Stand-in for the Chartboost ad SDK: its ad service cannot be had here. An interstitial only
 * logs that it shows; a rewarded video logs, and reports its completion to the delegate at once.
 */
public final class Chartboost {

    private static final String TAG = "Chartboost";
    private static Delegate sDelegate;

    public interface Delegate {
        void didCompleteRewardedVideo(String location);
    }

    private Chartboost() {
    }

    public static void setDelegate(Delegate delegate) {
        sDelegate = delegate;
    }

    public static void showInterstitial(String location) {
        Log.i(TAG, "Interstitial shown at " + location);
    }

    public static void showRewardedVideo(String location) {
        Log.i(TAG, "Rewarded video shown at " + location);
        if (sDelegate != null) {
            sDelegate.didCompleteRewardedVideo(location);
        }
    }
}
