/* Stand-in for the ad SDK, which no registry serves: it serves no ad, only lets the app run. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: a plain view that takes load requests and shows no ad. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request; the SDK's AdView loads and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
