package app.listeners;

import android.location.Address;
import android.location.Geocoder;

import com.g_c.fakesnapmap.PlacePickerActivity;

import java.util.List;
import java.util.Locale;

/**
 * Looks up the address for the activity's coordinates, then posts PlaceUpdateTask to the UI
 * thread. Geocoder.getFromLocation blocks, so this belongs off the main thread.
 */
public final class ReverseGeocodeTask implements Runnable {
    public final PlacePickerActivity activity;

    public ReverseGeocodeTask(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void run() {
        PlacePickerActivity placePickerActivity = this.activity;
        double latitude = placePickerActivity.initialLatitude;
        double longitude = placePickerActivity.initialLongitude;
        Geocoder geocoder = new Geocoder(placePickerActivity, Locale.getDefault());
        try {
            placePickerActivity.addresses = geocoder.getFromLocation(latitude, longitude, 1);
            List<Address> list = placePickerActivity.addresses;
            // A null or empty result, or any exception, leaves name and address empty, which
            // PlaceUpdateTask shows as "Dropped Pin".
            if (list == null || list.size() == 0) {
                placePickerActivity.placeName = "";
                placePickerActivity.placeAddress = "";
            } else {
                String addressLine = list.get(0).getAddressLine(0);
                placePickerActivity.placeAddress = addressLine;
                placePickerActivity.placeName = placePickerActivity.splitByComma(addressLine).trim();
            }
        } catch (Exception unused) {
            placePickerActivity.placeName = "";
            placePickerActivity.placeAddress = "";
        }
        placePickerActivity.runOnUiThread(new PlaceUpdateTask(placePickerActivity));
    }
}
