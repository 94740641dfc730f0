// Stands in for Facebook Audience Network's InterstitialAd. No ad server is reachable here, so no
// ad ever loads: every load is answered with a "No fill" error and show() shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener set at this call gets onError("No fill") later on the main looper. */
    @Override
    public void loadAd() {
        final InterstitialAdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onError(this, new AdError("No fill")));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Returns whether an ad was shown: never, since none loads. */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public String toString() {
        return "InterstitialAd{" + placementId + "}";
    }
}
