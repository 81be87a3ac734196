/*
 * Handles a dialog button that turns on the chosen location. Unless "bought" is true in the
 * "prefs" preferences, it shows the activity's interstitial ad. It then starts the activity's
 * location service with the current coordinates as strings and shows a toast. Finally it saves map
 * type, zoom and coordinates into the given preferences; if the map field is null, it throws after
 * the service has already started and nothing is saved.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.g_c.fakesnapmap.R;

import kotlin.jvm.internal.Intrinsics;

public final class EnableLocationClickListener implements DialogInterface.OnClickListener {
    public final PlacePickerActivity activity;
    public final SharedPreferences preferences;

    public EnableLocationClickListener(PlacePickerActivity placePickerActivity, SharedPreferences sharedPreferences) {
        this.activity = placePickerActivity;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Read fresh on every click, with false as the default, so the ad shows until a purchase
        // has been recorded.
        boolean bought = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("bought", false);
        d.d.b.b.a.k0.c_2 interstitialAd = activity.interstitialAd;
        if (interstitialAd != null && !bought) {
            interstitialAd.show(activity, AdShowCallback.INSTANCE);
        }
        // Each coordinate is passed in String.valueOf form, so 51.5 becomes "51.5".
        activity.startLocationService(new String[]{String.valueOf(activity.initialLatitude), String.valueOf(activity.initialLongitude)});
        Toast.makeText(activity, activity.getString(R.string.turning_on), Toast.LENGTH_LONG).show();
        SharedPreferences.Editor edit = preferences.edit();
        app.maps.GoogleMap map = activity.map;
        if (map != null) {
            edit.putInt("maptype", map.getMapType());
            edit.putFloat("zoom", map.getCameraPosition().zoom);
            // putDoublePref is used because SharedPreferences has no putDouble.
            activity.putDoublePref(edit, "latitude", activity.initialLatitude);
            activity.putDoublePref(edit, "longitude", activity.initialLongitude);
            edit.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("map");
        throw null;
    }
}
