package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface of the callback the renderer calls with the map delegate once the map is ready.
 */
public interface MapReadyCallback extends IInterface {
}
