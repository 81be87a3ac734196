/*
 * Button handler that moves the map to the device location, asking for fine location permission
 * first when it is missing.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.g_c.fakesnapmap.PlacePickerActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final PlacePickerActivity activity;

    public LocationPermissionClickListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Ask for fine location first if it has not been granted yet
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Request code 99 identifies this request when the permission result comes back to the
            // activity; in this branch the tap itself does not move the map.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 99);
        } else {
            activity.goToCurrentLocation();
        }
    }
}
