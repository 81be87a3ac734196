/*
 * Wraps a GoogleMap.OnCameraIdleListener in a binder stub so GoogleMap can hand it to the map
 * delegate.
 */
package app.maps;

import app.maps.internal.OnCameraIdleStub;

/**
 * Binder that carries the app's camera-idle listener to the renderer.
 */
public final class CameraIdleListenerWrapper extends OnCameraIdleStub {
    public final GoogleMap.OnCameraIdleListener listener;

    public CameraIdleListenerWrapper(GoogleMap.OnCameraIdleListener listener) {
        this.listener = listener;
    }
}
