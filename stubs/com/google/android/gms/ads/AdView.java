/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: it shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner: a blank view, which takes no room. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures 0 by 0, unlike the SDK banner, which takes the size of its ad.
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
