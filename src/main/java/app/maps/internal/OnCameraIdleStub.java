/*
 * Receiving side of the camera-idle callback. When the remote map reports that the camera has
 * stopped, it resets the place picker screen and starts a lookup for the new center. It copies the
 * map's current camera target into the activity's stored coordinates and then passes the activity
 * to ReverseGeocodeTask on a background executor, so those fields are set before the task is
 * queued. It pairs with OnCameraMoveStartedStub, which lifts the marker that this code drops.
 */
package app.maps.internal;

import android.os.AsyncTask;
import android.os.Parcel;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.internal.binder.BaseStub;
import app.listeners.CameraIdleListener;
import app.listeners.ReverseGeocodeTask;
import app.maps.CameraIdleListenerWrapper;
import app.maps.GoogleMap;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.google.android.gms.maps.model.LatLng;
import com.sackcentury.shinebuttonlib.ShineButton;

public abstract class OnCameraIdleStub extends BaseStub implements OnCameraIdleListener {

    public OnCameraIdleStub() {
        // The descriptor must match the one the remote map uses when calling this listener.
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; any other code returns false, marking it unhandled.
        switch (code) {
            case 1:
                // Assumes this is a CameraIdleListenerWrapper holding a CameraIdleListener; any
                // other subclass fails here with ClassCastException.
                PlacePickerActivity activity = ((CameraIdleListener) ((CameraIdleListenerWrapper) this).listener).activity;
                // Drop the marker back down and reset the place details
                ImageView markerImage = activity.markerImage;
                markerImage.animate().translationY(0.0F).setInterpolator(new OvershootInterpolator()).setDuration(250L).start();
                TextView placeNameTextView = activity.placeNameTextView;
                // Clearing the three texts and showing the progress bar marks the old details as
                // stale while the new lookup runs.
                placeNameTextView.setText("");
                TextView placeAddressTextView = activity.placeAddressTextView;
                placeAddressTextView.setText("");
                TextView placeCoordinatesTextView = activity.placeCoordinatesTextView;
                placeCoordinatesTextView.setText("");
                ProgressBar placeProgressBar = activity.placeProgressBar;
                placeProgressBar.setVisibility(View.VISIBLE);
                ShineButton shineButton = activity.shineButton;
                // Resets the shine button for the new position.
                shineButton.setChecked(false);
                GoogleMap map = activity.map;
                // The target comes from the map itself during the binder call; this case never
                // reads the incoming parcel.
                LatLng target = map.getCameraPosition().target;
                activity.initialLatitude = target.latitude;
                activity.initialLongitude = target.longitude;
                // AsyncTask.execute runs the Runnable on the default serial executor, so lookups
                // from repeated idle events queue rather than overlap.
                AsyncTask.execute(new ReverseGeocodeTask(activity));
                // Writing no exception tells the caller that the call succeeded.
                reply.writeNoException();
                return true;
        }
        return false;
    }
}
