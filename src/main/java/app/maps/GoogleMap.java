/*
 * Gives app code a map object whose methods each forward to one IGoogleMapDelegate call. Each
 * method turns RemoteException into RemoteFailureException, which is thrown without a throws
 * clause, so callers need no try block. Listeners are wrapped in binder stubs before they reach
 * the delegate, and a null listener is passed on as null.
 */
package app.maps;

import android.os.RemoteException;

import app.maps.internal.CameraUpdateCallback;
import app.maps.internal.IGoogleMapDelegate;
import app.maps.parcel.RemoteFailureException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;

/**
 * The app's handle on a map: forwards to the renderer's map delegate.
 */
public final class GoogleMap {
    /**
     * The only state; MapFragment's ready callback builds it from the map delegate binder that the
     * renderer sends.
     */
    private final IGoogleMapDelegate delegate;

    /** Told when the camera has stopped moving; OnCameraIdleStub reads the holder. */
    public interface OnCameraIdleListener {
    }

    /** Told when the camera starts to move; OnCameraMoveStartedStub reads the holder. */
    public interface OnCameraMoveStartedListener {
    }

    public GoogleMap(IGoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public final CameraPosition getCameraPosition() {
        try {
            // Nothing is cached here; every read asks the delegate again.
            return delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    /** The map type: 1 normal, 4 hybrid. */
    public final int getMapType() {
        try {
            return delegate.getMapType();
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    public final void setMapType(int mapType) {
        try {
            delegate.setMapType(mapType);
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    /** Moves the camera; the callback, if any, is told when the move has finished. */
    public final void animateCamera(CameraUpdate update, CameraUpdateCallback callback) {
        try {
            // The CameraUpdate's ObjectWrapper and the callback are passed on as they are;
            // callback may be null.
            delegate.moveCamera(update.wrapper, callback);
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        try {
            // A null listener is sent as null rather than as a wrapper around null. Each call
            // builds a new wrapper, so setting the same listener twice sends two different
            // binders.
            delegate.setOnCameraIdleListener(listener == null ? null : new CameraIdleListenerWrapper(listener));
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        try {
            // Same null handling as setOnCameraIdleListener, with a fresh wrapper on every call.
            delegate.setOnCameraMoveStartedListener(listener == null ? null : new CameraMoveStartedListenerWrapper(listener));
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }
}
