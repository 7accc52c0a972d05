// Stand-in for the Google ad banner that activity_reading holds. It shows no ad and calls no
// network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    /**
     * Ad size and unit id attributes in the XML are not read here, while the library's banner
     * reads them from attrs.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
