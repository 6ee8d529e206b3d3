// Stand-in for the ad service (Google Mobile Ads), which this machine lacks: a request that no ad ever answers.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
