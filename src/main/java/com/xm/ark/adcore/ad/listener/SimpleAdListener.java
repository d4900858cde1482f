/*
 * Provides empty callbacks so subclasses override only the events they need. AdLoader.show
 * forwards onAdShowed and onAdClosed.
 */
package com.xm.ark.adcore.ad.listener;

/**
 * 广告回调，按需重写
 */
public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClosed() {
    }
}
