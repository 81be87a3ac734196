/*
 * Forwards fragment lifecycle calls to a remote map fragment delegate over binder, with one
 * transaction code per call. Plain lifecycle methods send an empty request. onCreate, initialize
 * and onCreateView add bundles or options as parcelables and view handles as binders.
 * onSaveInstanceState is the one call that writes results back into the caller's bundle, and
 * onCreateView returns the remote view as an ObjectWrapper.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.helpers.ParcelUtil;
import app.internal.binder.BaseProxy;
import app.internal.binder.ParcelHelper;
import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentProxy extends BaseProxy implements IMapFragmentDelegate {

    public MapFragmentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void onDestroy() {
        // No arguments travel with lifecycle calls like this one; only the transaction code tells
        // them apart.
        transactVoid(8, newRequest());
    }

    @Override
    public final void onStop() {
        transactVoid(15, newRequest());
    }

    @Override
    public final void onLowMemory() {
        transactVoid(9, newRequest());
    }

    @Override
    public final void onResume() {
        transactVoid(5, newRequest());
    }

    @Override
    public final void onPause() {
        transactVoid(6, newRequest());
    }

    @Override
    public final ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle bundle) {
        Parcel data = newRequest();
        ParcelHelper.writeBinder(data, inflater);
        ParcelHelper.writeBinder(data, container);
        ParcelHelper.writeParcelable(data, bundle);
        // The reply goes straight to ParcelUtil.readObjectWrapper to build the returned wrapper,
        // and this method does not recycle it itself.
        return ParcelUtil.readObjectWrapper(transactForReply(4, data));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, bundle);
        transactVoid(3, data);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = transactForReply(10, data);
        // A nonzero flag means the remote side wrote a bundle, and its contents are read into the
        // same bundle the caller passed in. With a zero flag that bundle is left untouched.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onStart() {
        transactVoid(7, newRequest());
    }

    @Override
    public final void getMapAsync(MapReadyCallback callback) {
        Parcel data = newRequest();
        // The callback goes as a binder so the remote fragment can invoke it in this process.
        ParcelHelper.writeBinder(data, callback);
        transactVoid(12, data);
    }

    @Override
    public final void initialize(ObjectWrapper wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) {
        Parcel data = newRequest();
        // The wrapper, options and bundle are written in that order, which must match the remote
        // reader.
        ParcelHelper.writeBinder(data, wrapper);
        ParcelHelper.writeParcelable(data, googleMapOptions);
        ParcelHelper.writeParcelable(data, bundle);
        transactVoid(2, data);
    }

    @Override
    public final void onExitAmbient() {
        transactVoid(16, newRequest());
    }
}
