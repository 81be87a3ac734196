/*
 * Listener whose callback saves reviewFlowLaunched = true in the prefs shared preferences,
 * ignoring the value it receives; apply writes the change to disk asynchronously.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.g_c.fakesnapmap.PlacePickerActivity;

public final class ReviewFlowListener implements d.d.b.d.a.g.a {
    public final PlacePickerActivity activity;

    public ReviewFlowListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.d.b.d.a.g.r it) {
        // Remember that the review flow has been shown
        SharedPreferences.Editor editor = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("reviewFlowLaunched", true);
        editor.apply();
    }
}
