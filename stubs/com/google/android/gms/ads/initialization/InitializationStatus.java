// Stand-in for the ad service (Google Mobile Ads), which this machine lacks: the status of an initialization, with no ad adapters.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
