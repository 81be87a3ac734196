/*
 * Handles the end of a shown interstitial. a() clears the stored ad and starts loading the next
 * one with a new AdLoadListener, which refills interstitialAd when the load finishes. It then
 * shows and sets up the turn-off button.
 */
package app.listeners;

import android.view.View;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.g_c.fakesnapmap.R;

public final class InterstitialCallback extends d.d.b.b.a.l {
    public final PlacePickerActivity activity;

    public InterstitialCallback(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.interstitialAd = null;
        // Load the next interstitial once this one is closed
        d.d.b.b.a.k0.c_2.load(activity, "ca-app-pub-0000000000000000/0000000000",
                activity.adRequest, new AdLoadListener(activity));
        activity.findCachedView(R.id.turn_off_button).setVisibility(View.VISIBLE);
        activity.setupTurnOffButton();
    }
}
