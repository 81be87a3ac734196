/*
 * Wraps a GoogleMap.OnCameraMoveStartedListener in a binder stub so GoogleMap can hand it to the
 * map delegate.
 */
package app.maps;

import app.maps.internal.OnCameraMoveStartedStub;

/**
 * Binder that carries the app's camera-move-started listener to the renderer.
 */
public final class CameraMoveStartedListenerWrapper extends OnCameraMoveStartedStub {
    public final GoogleMap.OnCameraMoveStartedListener listener;

    public CameraMoveStartedListenerWrapper(GoogleMap.OnCameraMoveStartedListener listener) {
        this.listener = listener;
    }
}
