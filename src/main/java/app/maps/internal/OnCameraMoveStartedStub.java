/*
 * Receiving side of the camera-move-started callback: on code 1 it lifts the place picker's marker
 * 75 pixels with an overshoot, and the idle callback later drops it back to zero.
 */
package app.maps.internal;

import android.os.Parcel;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import app.internal.binder.BaseStub;
import app.listeners.CameraMoveStartedListener;
import app.maps.CameraMoveStartedListenerWrapper;

import com.g_c.fakesnapmap.PlacePickerActivity;

public abstract class OnCameraMoveStartedStub extends BaseStub implements OnCameraMoveStartedListener {

    public OnCameraMoveStartedStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                // The int argument is consumed but not used, so the lift is the same for every
                // value.
                data.readInt();
                // Uses the same cast chain as the idle stub and only works when this object is a
                // CameraMoveStartedListenerWrapper.
                PlacePickerActivity activity = ((CameraMoveStartedListener) ((CameraMoveStartedListenerWrapper) this).listener).activity;
                ImageView markerImage = activity.markerImage;
                // Lift the marker only when it is resting
                if (markerImage.getTranslationY() == 0.0F) {
                    // The check is for exactly zero, so a move that starts while the 250 ms drop
                    // is still running leaves the marker where it is.
                    activity.markerImage.animate().translationY(-75.0F).setInterpolator(new OvershootInterpolator()).setDuration(250L).start();
                }
                reply.writeNoException();
                return true;
        }
        return false;
    }
}
