package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.g_c.fakesnapmap.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button that starts the location service at the chosen coordinates and saves the map state
 * to the given preferences.
 */
public final class EnableLocationClickListener implements DialogInterface.OnClickListener {
    public final PlacePickerActivity activity;
    public final SharedPreferences preferences;

    public EnableLocationClickListener(PlacePickerActivity placePickerActivity, SharedPreferences sharedPreferences) {
        this.activity = placePickerActivity;
        this.preferences = sharedPreferences;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, final int i) {
        PlacePickerActivity placePickerActivity = this.activity;
        SharedPreferences sharedPreferences = this.preferences;
        placePickerActivity.getSharedPreferences("prefs", 0).getBoolean("reviewFlowLaunched", false);
        boolean bought = placePickerActivity.getSharedPreferences("prefs", 0).getBoolean("bought", false);
        d.d.b.b.a.k0.c_2 interstitialAd = placePickerActivity.interstitialAd;
        // An interstitial ad is shown only when one is loaded and "bought" in the "prefs" file is
        // false.
        if (interstitialAd != null && !bought) {
            interstitialAd.show(placePickerActivity, AdShowCallback.INSTANCE);
        }
        // Coordinates pass as String.valueOf text, e.g. 51.5 becomes "51.5".
        placePickerActivity.startLocationService(new String[]{String.valueOf(placePickerActivity.initialLatitude), String.valueOf(placePickerActivity.initialLongitude)});
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(placePickerActivity, placePickerActivity.getString(R.string.turning_on), 1).show();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        app.maps.GoogleMap map = placePickerActivity.map;
        // If the map is not set, the exception comes after the service has started and the toast
        // shown, and nothing is saved.
        if (map != null) {
            edit.putInt("maptype", map.getMapType());
            app.maps.GoogleMap map2 = placePickerActivity.map;
            if (map2 != null) {
                edit.putFloat("zoom", map2.getCameraPosition().zoom);
                // Doubles go through putDoublePref because SharedPreferences has no double type.
                placePickerActivity.putDoublePref(edit, "latitude", placePickerActivity.initialLatitude);
                placePickerActivity.putDoublePref(edit, "longitude", placePickerActivity.initialLongitude);
                // apply() writes asynchronously, so the values may not be on disk when this
                // returns.
                edit.apply();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("map");
        throw null;
    }
}
