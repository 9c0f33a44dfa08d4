/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: it shows no ad. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * What the interstitial and the app-open ad share: a load reports success a second later, and
 * show() reports shown, then dismissed, to the callback set when those reports run. Every report
 * is posted on the main looper.
 */
public abstract class FullScreenAd {

    private FullScreenContentCallback callback;

    protected static void postLoaded(Runnable onLoaded) {
        // Always succeeds after one second, whereas the SDK's load can fail.
        new Handler(Looper.getMainLooper()).postDelayed(onLoaded, 1000);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        // Dismisses at once, whereas the SDK waits for the user to close the ad.
        handler.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
