/*
 * Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which no registry serves.
 * An ad service is not rebuilt here: no ad ever fills.
 */
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
