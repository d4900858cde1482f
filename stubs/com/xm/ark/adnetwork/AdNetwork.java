package com.xm.ark.adnetwork;

import android.app.Activity;

/**
 * Stand-in for the ad networks behind the SDK's loaders (no ad service can be reached here):
 * a request fills at once at the source's configured ecpm, and a shown ad closes at once.
 */
public final class AdNetwork {
    private AdNetwork() {
    }

    /**
     * @return the filled ad's ecpm, or null when the source has no ad
     */
    public static Double load(String adSource, double ecpm) {
        return ecpm;
    }

    public static void show(Activity activity, Runnable onShowed, Runnable onClosed) {
        onShowed.run();
        onClosed.run();
    }
}
