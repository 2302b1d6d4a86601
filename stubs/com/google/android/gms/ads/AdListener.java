package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener, which no package registry serves: it shows no ad.
 * Only the callbacks that the app overrides.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
