/* Stand-in for the ad SDK, which no registry serves: it serves no ad, only lets the app run. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
