/*
 * Ties a camera-move-started listener to PlacePickerActivity. It declares no callback methods,
 * because the interface it implements has none.
 */
package app.listeners;

import com.g_c.fakesnapmap.PlacePickerActivity;

/**
 * Holds the activity for the map callback interface it implements.
 */
public final class CameraMoveStartedListener implements app.maps.GoogleMap.OnCameraMoveStartedListener {
    public final PlacePickerActivity activity;

    public CameraMoveStartedListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }
}
