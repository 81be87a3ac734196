/*
 * A dialog button that asks the system for fine-location permission with request code 99; the
 * answer comes back to the activity's permission-result callback under that same code, and the
 * button index is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.g_c.fakesnapmap.PlacePickerActivity;

public final class LocationPermissionListener implements DialogInterface.OnClickListener {
    public final PlacePickerActivity activity;

    public LocationPermissionListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, final int i) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 99);
    }
}
