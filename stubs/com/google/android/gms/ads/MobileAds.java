// Stand-in for the ad service (Google Mobile Ads), which this machine lacks: initialize calls back with nothing done; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile int initializations;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializations++;
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }

    /** How many times initialize was called in this process, so a test can see it was. */
    public static int getInitializationCount() {
        return initializations;
    }
}
