/*
 * Moves the map to the favorite picked from a list dialog. The chosen entry's text is split to get
 * latitude and longitude. Each part is passed through the activity's cleanCoordinate before
 * parsing. The camera then animates to that point at zoom 18, with a HideProgressCallback from the
 * activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class FavoriteSelectionListener implements DialogInterface.OnClickListener {
    public final List<String> retrieved;
    public final PlacePickerActivity picker;

    public FavoriteSelectionListener(List<String> retrieved, PlacePickerActivity picker) {
        this.retrieved = retrieved;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes the list in its own order, so the dialog's rows must be built from this
        // same list in the same order.
        String item = retrieved.toArray(new String[0])[which];
        // The coordinates follow the last line break as "(lat lng)"
        String coordinates = item.substring(item.lastIndexOf("\n"));
        String inner = coordinates.substring(coordinates.indexOf("(") + 1, coordinates.indexOf(")"));
        // Example: an entry ending in "\n(51.5 -0.12)" gives inner "51.5 -0.12", latText "51.5"
        // and lngText "-0.12"; an entry with no line break, parentheses or space makes a substring
        // call throw.
        String latText = inner.substring(0, inner.indexOf(" "));
        String lngText = inner.substring(inner.indexOf(" ") + 1, inner.length());
        new LatLng(0.0, 0.0);
        double latitude = Double.parseDouble(picker.cleanCoordinate(latText));
        double longitude = Double.parseDouble(picker.cleanCoordinate(lngText));
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18.0F);
        picker.map.animateCamera(update, new PlacePickerActivity.HideProgressCallback(picker));
    }
}
