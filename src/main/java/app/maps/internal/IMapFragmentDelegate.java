/*
 * Declares the calls a host fragment makes on the renderer's map fragment: setup, one call per
 * lifecycle step, view creation and map retrieval. MapFragment calls initialize and onCreate from
 * its own onCreate and forwards the rest from the matching callbacks.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Binder interface of the renderer's map fragment, driven through the host fragment's lifecycle.
 */
public interface IMapFragmentDelegate extends IInterface {

    /**
     * Objects that are not parcelable, such as the activity, travel as ObjectWrapper; options may
     * be null.
     */
    void initialize(ObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * The view comes back wrapped, and the caller unwraps it.
     */
    ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    /**
     * The map delegate reaches the callback later, not as a return value.
     */
    void getMapAsync(MapReadyCallback callback) throws RemoteException;

    void onExitAmbient() throws RemoteException;
}
