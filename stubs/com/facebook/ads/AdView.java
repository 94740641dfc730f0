// Stands in for Facebook Audience Network's banner AdView. No ad server is reachable here, so it
// stays an empty view and every load is answered with a "No fill" error.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener set at this call gets onError("No fill") later on the main looper. */
    @Override
    public void loadAd() {
        final AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onError(this, new AdError("No fill")));
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public String toString() {
        return "AdView{" + placementId + "}";
    }
}
