// Stand-in for the Facebook Audience Network interstitial: it is never loaded or shown, and calls
// no network.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    /**
     * Both arguments are dropped here, while the library keeps them for loading its ad later.
     */
    public InterstitialAd(Context context, String placementId) {
    }
}
