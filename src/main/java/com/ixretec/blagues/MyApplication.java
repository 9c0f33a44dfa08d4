/*
 * Keeps at most one loaded app-open ad for the whole process. onCreate starts the ads library and
 * the first load. showAdIfAvailable hands the held ad over once and clears the field, so the same
 * ad is never shown twice; a new load starts only after that ad is dismissed or fails to show. The
 * listener is called at once when no ad is held, and otherwise from the ad's dismiss or failure
 * callback, so a caller can continue from it.
 */
package com.ixretec.blagues;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an App Open Ad when the app starts, and again after each ad is shown. SplashActivity shows
 * it through showAdIfAvailable.
 */
public class MyApplication extends Application {

    // ID de bloc d'annonces AdMob à l'ouverture.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";

    /**
     * Null while a load is pending, after a failed load, and from the moment an ad is handed to
     * show.
     */
    private AppOpenAd appOpenAd;

    /** Told when the ad is closed, or at once when there is none to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The initialization status is ignored, and loading starts right after without waiting for
        // it.
        MobileAds.initialize(this, initializationStatus -> {});
        loadAd();
    }

    private void loadAd() {
        AppOpenAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad, so showAdIfAvailable then calls the listener
                        // at once and starts no new load.
                        appOpenAd = null;
                    }
                });
    }

    /**
     * Shows the loaded ad and tells the listener once it is closed; with no ad loaded, tells it at
     * once.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            return;
        }
        // Taken out of the field before showing, so a second call during the show finds null and
        // continues at once.
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The listener is told first, then a fresh load starts for the next show.
                listener.onShowAdComplete();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listener.onShowAdComplete();
                loadAd();
            }
        });
        ad.show(activity);
    }
}
