/*
 * Client side of a map delegate reached through an IBinder. Each method packs its arguments into a
 * request parcel from BaseProxy and sends it under a fixed transaction code; the getters then read
 * their answer from the reply. Wrappers, callbacks and listeners travel as binders, so the remote
 * side can call back into this process, while style options travel as a parcelable. The codes only
 * work if they match the remote interface named in the constructor.
 */
package app.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.internal.binder.BaseProxy;
import app.internal.binder.ParcelHelper;
import app.maps.parcel.MapStyleOptions;
import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;

public final class MapDelegateProxy extends BaseProxy implements IGoogleMapDelegate {

    public MapDelegateProxy(IBinder iBinder) {
        // The descriptor string names the remote interface that requests are built against, so it
        // must match the service side.
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final void setWrappedView(ObjectWrapper wrapper) {
        Parcel data = newRequest();
        ParcelHelper.writeBinder(data, wrapper);
        transactVoid(4, data);
    }

    @Override
    public final CameraPosition getCameraPosition() {
        // The reply parcel is owned here and has to be recycled once it has been read.
        Parcel reply = transactForReply(1, newRequest());
        Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
        // A leading zero int means no parcelable was written
        CameraPosition cameraPosition = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        // Recycling must come after createFromParcel, which still reads from the reply.
        reply.recycle();
        return cameraPosition;
    }

    @Override
    public final void setMapType(int mapType) {
        Parcel data = newRequest();
        data.writeInt(mapType);
        transactVoid(16, data);
    }

    @Override
    public final int getMapType() {
        Parcel reply = transactForReply(15, newRequest());
        // The int is returned exactly as sent; nothing here checks it against known map types.
        int mapType = reply.readInt();
        reply.recycle();
        return mapType;
    }

    @Override
    public final void moveCamera(ObjectWrapper wrapper, CameraUpdateCallback callback) {
        Parcel data = newRequest();
        // The wrapper is written before the callback, and the remote side must read them in that
        // same order.
        ParcelHelper.writeBinder(data, wrapper);
        ParcelHelper.writeBinder(data, callback);
        transactVoid(6, data);
    }

    @Override
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) {
        Parcel data = newRequest();
        ParcelHelper.writeBinder(data, onCameraMoveStartedListener);
        transactVoid(96, data);
    }

    @Override
    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        Parcel data = newRequest();
        ParcelHelper.writeBinder(data, listener);
        transactVoid(99, data);
    }

    @Override
    public final boolean setMapStyle(MapStyleOptions mapStyleOptions) {
        Parcel data = newRequest();
        ParcelHelper.writeParcelable(data, mapStyleOptions);
        Parcel reply = transactForReply(91, data);
        // Any nonzero int in the reply counts as success, so 1 gives true and 0 gives false.
        boolean success = reply.readInt() != 0;
        reply.recycle();
        return success;
    }

}
