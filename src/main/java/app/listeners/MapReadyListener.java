package app.listeners;

import com.g_c.fakesnapmap.PlacePickerActivity;

/**
 * Holds the activity for the map callback interface it implements.
 */
public final class MapReadyListener implements app.maps.GoogleMap.OnCameraIdleListener {
    public final PlacePickerActivity activity;

    public MapReadyListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }
}
