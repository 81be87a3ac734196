/*
 * Declares the map operations the app sends to the renderer: camera reads and moves, map type,
 * listeners and style. Every method may throw RemoteException, so implementations can be binder
 * proxies.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.parcel.MapStyleOptions;
import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Binder interface of the map delegate that the renderer hands to the map-ready callback.
 */
public interface IGoogleMapDelegate extends IInterface {

    void setWrappedView(ObjectWrapper wrapper) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    void setMapType(int mapType) throws RemoteException;

    int getMapType() throws RemoteException;

    void moveCamera(ObjectWrapper cameraUpdate, CameraUpdateCallback callback) throws RemoteException;

    /**
     * The parameter type is the same-package OnCameraMoveStartedListener binder interface, not
     * GoogleMap's nested app listener; GoogleMap passes a CameraMoveStartedListenerWrapper here.
     */
    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;

    /**
     * Likewise the same-package OnCameraIdleListener type, which GoogleMap fills with a
     * CameraIdleListenerWrapper.
     */
    void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException;

    boolean setMapStyle(MapStyleOptions mapStyleOptions) throws RemoteException;
}
