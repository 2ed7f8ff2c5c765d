/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves.
 * An ad service is not rebuilt here: no ad ever fills.
 */
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
