/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: it shows no ad. */
package com.google.android.gms.ads;

/** Why an ad failed; the app reads nothing from it. */
public class AdError {
}
