/* Stand-in for the ad SDK, which no registry serves: it serves no ad, only lets the app run. */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
