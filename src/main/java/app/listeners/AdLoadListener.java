/*
 * Stores the outcome of an interstitial load on the activity: a failure clears interstitialAd,
 * while a success stores the ad and attaches an InterstitialCallback that handles the ad's
 * full-screen events.
 */
package app.listeners;

import com.g_c.fakesnapmap.PlacePickerActivity;

public final class AdLoadListener extends d.d.b.b.a.k0.d_2 {
    public final PlacePickerActivity activity;

    public AdLoadListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(d.d.b.b.a.m adError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object loaded) {
        d.d.b.b.a.k0.c_2 ad = (d.d.b.b.a.k0.c_2) loaded;
        activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialCallback(activity));
    }
}
