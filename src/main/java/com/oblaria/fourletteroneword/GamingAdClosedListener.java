/*
 * Holds the gaming activity and forwards the two interstitial callbacks to it, so the next level
 * is set up from the ad's close callback rather than from the word check.
 */
package com.oblaria.fourletteroneword;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to the interstitial that a finished level loads: shows it once loaded, and moves the
 * game on to the next level when it closes.
 */
public class GamingAdClosedListener extends AdListener {
    private final gaming game;

    public GamingAdClosedListener(gaming game) {
        this.game = game;
    }

    @Override
    public void onAdLoaded() {
        game.showInterstitial();
    }

    @Override
    public void onAdClosed() {
        game.restoreLevel();
    }
}
