/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves.
 * An ad service is not rebuilt here: no ad ever fills.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
