/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves.
 * An ad service is not rebuilt here: no ad ever fills.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot that stays empty. */
public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
