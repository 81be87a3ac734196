package app.maps.internal;

import android.os.IInterface;

/**
 * Marker interface for the remote camera-move-started listener; only asBinder is inherited.
 */
public interface OnCameraMoveStartedListener extends IInterface {
}
