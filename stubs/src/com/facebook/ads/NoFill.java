/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves.
 * An ad service is not rebuilt here: no ad ever fills.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Tells a listener, on the main thread as the SDK does, that no ad filled. */
final class NoFill {

    static final String MESSAGE = "No fill";

    private NoFill() {
    }

    static void report(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, new AdError(MESSAGE)));
        }
    }
}
