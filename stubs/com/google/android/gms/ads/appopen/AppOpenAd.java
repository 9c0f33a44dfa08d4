/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: it shows no ad. */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

/** An app-open ad. */
public class AppOpenAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            AppOpenAdLoadCallback callback) {
        // Ignores the unit id and request and never calls onAdFailedToLoad, unlike the SDK, whose
        // load can fail.
        postLoaded(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
