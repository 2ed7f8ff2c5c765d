/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves.
 * An ad service is not rebuilt here: no ad ever fills.
 */
package com.facebook.ads;

public interface Ad {

    /** Releases the ad; an ad that never filled holds nothing. */
    default void destroy() {
    }
}
