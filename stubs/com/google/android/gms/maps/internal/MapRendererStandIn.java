// Stand-in for Google Play services' map renderer, which is not here. It answers, in the same
// process, the binder calls of the app's MapFragmentProxy and MapDelegateProxy: it keeps the
// camera position and the map type and shows a plain placeholder view, one solid colour per map
// type, that moves the camera when dragged. Each camera move tells the move-started listener,
// the move's callback and then the idle listener.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class MapRendererStandIn {
    private static final String PREFIX = "com.google.android.gms.maps.internal.";

    private MapRendererStandIn() {
    }

    public static IBinder newMapFragmentDelegate() {
        return new FragmentDelegate();
    }

    /** Calls code 1 of a listener binder with the arguments already written after its token. */
    static void call(IBinder target, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            target.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    static Parcel request(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(PREFIX + descriptor);
        return data;
    }

    static final class FragmentDelegate extends Binder {
        final MapDelegate map = new MapDelegate();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(PREFIX + "IMapFragmentDelegate");
            switch (code) {
                case 4: // onCreateView: the placeholder map view
                    LayoutInflater inflater = ObjectWrapper.unwrap(data.readStrongBinder());
                    map.view = new PlaceholderView(inflater.getContext(), map);
                    reply.writeNoException();
                    reply.writeStrongBinder(ObjectWrapper.wrap(map.view));
                    return true;
                case 10: // onSaveInstanceState: the placeholder keeps no state of its own
                    reply.writeNoException();
                    reply.writeInt(0);
                    return true;
                case 12: // getMapAsync
                    IBinder callback = data.readStrongBinder();
                    Parcel ready = request("IOnMapReadyCallback");
                    ready.writeStrongBinder(map);
                    call(callback, ready);
                    break;
                case 2: // initialize
                case 3: // onCreate
                case 5: // onResume
                case 6: // onPause
                case 7: // onStart
                case 8: // onDestroy
                case 9: // onLowMemory
                case 15: // onStop
                case 16: // onExitAmbient
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }
    }

    static final class MapDelegate extends Binder {
        CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
        int mapType = 1;
        IBinder moveStartedListener;
        IBinder idleListener;
        View view;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code > LAST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(PREFIX + "IGoogleMapDelegate");
            switch (code) {
                case 1: // getCameraPosition
                    reply.writeNoException();
                    reply.writeInt(1);
                    camera.writeToParcel(reply, 0);
                    return true;
                case 15: // getMapType
                    reply.writeNoException();
                    reply.writeInt(mapType);
                    return true;
                case 16: // setMapType
                    mapType = data.readInt();
                    if (view != null) {
                        view.invalidate();
                    }
                    break;
                case 6: // moveCamera(update, callback)
                    CameraPosition target = ObjectWrapper.unwrap(data.readStrongBinder());
                    move(target, 3, data.readStrongBinder());
                    break;
                case 96:
                    moveStartedListener = data.readStrongBinder();
                    break;
                case 99:
                    idleListener = data.readStrongBinder();
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            return true;
        }

        /** Reason 1 is a gesture, 3 a move the app asked for. */
        void move(CameraPosition target, int reason, IBinder callback) {
            if (moveStartedListener != null) {
                Parcel started = request("IOnCameraMoveStartedListener");
                started.writeInt(reason);
                call(moveStartedListener, started);
            }
            camera = target;
            if (view != null) {
                view.invalidate();
            }
            if (callback != null) {
                call(callback, request("ICancelableCallback"));
            }
            if (idleListener != null) {
                call(idleListener, request("IOnCameraIdleListener"));
            }
        }
    }

    /** Light for the normal map, dark green for hybrid; a drag pans the camera. */
    static final class PlaceholderView extends View {
        private final MapDelegate map;
        private float downX;
        private float downY;

        PlaceholderView(Context context, MapDelegate map) {
            super(context);
            this.map = map;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(map.mapType == 4 ? 0xFF2E4D2E : 0xFFEDE8DC);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && (event.getX() != downX || event.getY() != downY)) {
                CameraPosition camera = map.camera;
                // Web Mercator at this zoom: 256 dp span the whole 360 degrees at zoom 0.
                double degreesPerPixel = 360.0 / (256.0 * Math.pow(2.0, camera.zoom) * getResources().getDisplayMetrics().density);
                double latitude = Math.max(-85.0, Math.min(85.0, camera.target.latitude + (event.getY() - downY) * degreesPerPixel));
                double longitude = ((camera.target.longitude - (event.getX() - downX) * degreesPerPixel) % 360.0 + 540.0) % 360.0 - 180.0;
                map.move(new CameraPosition(new LatLng(latitude, longitude), camera.zoom, camera.tilt, camera.bearing), 1, null);
            }
            return true;
        }
    }
}
