// Stands in for Facebook Audience Network's Ad: a banner or interstitial that can be loaded.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
