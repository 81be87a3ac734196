/*
 * Looks up at most one address for the activity's current coordinates and stores the result list,
 * the first address line and a name taken from it with splitByComma. When there is no result or
 * any exception occurs, it stores empty strings instead. It then posts PlaceUpdateTask to the UI
 * thread, so the panel is refreshed with whichever values were stored.
 */
package app.listeners;

import android.location.Address;
import android.location.Geocoder;

import com.g_c.fakesnapmap.PlacePickerActivity;

import java.util.List;
import java.util.Locale;

public final class ReverseGeocodeTask implements Runnable {
    public final PlacePickerActivity activity;

    public ReverseGeocodeTask(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void run() {
        double latitude = activity.initialLatitude;
        double longitude = activity.initialLongitude;
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        try {
            // getFromLocation can block during the lookup, so run() is expected to run off the UI
            // thread.
            activity.addresses = geocoder.getFromLocation(latitude, longitude, 1);
            List<Address> list = activity.addresses;
            if (list == null || list.size() == 0) {
                activity.placeName = "";
                activity.placeAddress = "";
            } else {
                String addressLine = list.get(0).getAddressLine(0);
                activity.placeAddress = addressLine;
                activity.placeName = activity.splitByComma(addressLine).trim();
            }
        } catch (Exception unused) {
            activity.placeName = "";
            activity.placeAddress = "";
        }
        // This post happens on success and on failure alike, so the panel never stays waiting on
        // its progress bar.
        activity.runOnUiThread(new PlaceUpdateTask(activity));
    }
}
