// Stand-in for the Facebook Audience Network banner, which no registry here serves. It is an
// empty view: it shows no ad and calls no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    /**
     * The placement id and size are dropped here, while the library's banner uses them to request
     * and size its ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
