package app.maps.internal;

import android.os.IInterface;

/**
 * Binder interface of the callback the renderer calls when a camera move has finished.
 */
public interface CameraUpdateCallback extends IInterface {
}
