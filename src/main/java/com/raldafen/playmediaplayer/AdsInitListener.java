package com.raldafen.playmediaplayer;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener MainActivity hands to MobileAds.initialize. The app shows no ad at start-up, so the
 * end of the initialization needs nothing done.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
