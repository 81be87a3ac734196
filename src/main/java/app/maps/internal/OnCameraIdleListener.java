/*
 * Marker type for the camera-idle listener binder; it declares no methods of its own.
 */
package app.maps.internal;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {
}
