// Stand-in for the Facebook Audience Network banner size: only the size the app asks for.
package com.facebook.ads;

public class AdSize {
    /**
     * This size carries no width or height, unlike the library's, which holds a height of 90.
     */
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();
}
