package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface of the map's UI settings that MapViewInterface hands out.
 */
public interface UiSettingsDelegate extends IInterface {
}
