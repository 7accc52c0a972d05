// Stand-in for the Google ad request and its builder. It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    /**
     * This builder offers only build, while the library's builder also takes keywords and other
     * request settings.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
