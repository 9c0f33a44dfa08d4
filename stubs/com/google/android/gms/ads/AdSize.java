/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: it shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size, which keeps the width it is given. */
public class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Only the width is kept, unlike the SDK, which also computes a height for the banner.
        return new AdSize(width);
    }
}
