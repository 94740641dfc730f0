// Stands in for Facebook Audience Network's InterstitialAdListener: the answers to an interstitial ad request.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
