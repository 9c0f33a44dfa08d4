/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: it shows no ad. */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/** An interstitial ad. */
public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        // Always delivers an ad; the SDK's load can instead end in onAdFailedToLoad.
        postLoaded(() -> callback.onAdLoaded(new InterstitialAd()));
    }
}
