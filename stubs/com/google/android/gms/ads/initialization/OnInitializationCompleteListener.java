// Stand-in for the ad service (Google Mobile Ads), which this machine lacks: the listener MobileAds.initialize calls back.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
