/*
 * Embeds the renderer's map fragment in an androidx Fragment. onCreate obtains the delegate,
 * initializes it with the wrapped activity and saved state, and forwards each later lifecycle
 * event. onCreateView returns the view the delegate built. getMapAsync queues callbacks until the
 * delegate exists, then hands each one over inside a ReadyCallback binder. That binder builds a
 * GoogleMap from the map delegate's binder.
 */
package app.maps;

import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.internal.binder.BaseStub;
import app.maps.internal.MapDelegateProxy;
import app.maps.internal.MapFragmentProxy;
import app.maps.internal.MapReadyCallback;
import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.internal.MapRendererStandIn;

import java.util.ArrayList;

/**
 * Hosts the renderer's map: gets a fragment delegate from the renderer and drives it through
 * this fragment's lifecycle.
 */
public class MapFragment extends Fragment {
    /**
     * Set only in onCreate; the other lifecycle forwards rely on the framework calling onCreate
     * first.
     */
    private MapFragmentProxy delegate;
    /**
     * Callbacks requested before onCreate; onCreate replays them and then clears the list.
     */
    private final ArrayList<OnMapReadyCallback> pending = new ArrayList<>();

    public interface OnMapReadyCallback {
        void onMapReady(GoogleMap map);
    }

    /** Calls back once the map is ready; before onCreate the request waits for the delegate. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (delegate == null) {
            // Queued, not dropped: onCreate replays these once the delegate exists.
            pending.add(callback);
        } else {
            // Each request gets its own ReadyCallback binder, so two requests register two
            // callbacks with the renderer.
            delegate.getMapAsync(new ReadyCallback(callback));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new MapFragmentProxy(MapRendererStandIn.newMapFragmentDelegate());
        // The activity crosses as an ObjectWrapper and no GoogleMapOptions are given; the saved
        // state goes to both initialize and onCreate.
        delegate.initialize(ObjectWrapper.wrap(requireActivity()), null, savedInstanceState);
        delegate.onCreate(savedInstanceState);
        // Replays queued requests through getMapAsync, which now takes the delegate branch because
        // delegate was set above.
        for (OnMapReadyCallback callback : pending) {
            getMapAsync(callback);
        }
        // Cleared after the loop rather than during it; removing from an ArrayList inside a
        // for-each loop throws ConcurrentModificationException.
        pending.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The delegate's view comes back wrapped. unwrap returns null for a binder that is not an
        // ObjectWrapper, and a null view leaves the fragment without UI.
        return ObjectWrapper.unwrap(delegate.onCreateView(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), savedInstanceState));
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy tell the delegate before super, the reverse of start and resume,
        // so the delegate winds down before the fragment does.
        delegate.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        delegate.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so the delegate adds its state to the same outState bundle the fragment
        // saves.
        delegate.onSaveInstanceState(outState);
    }

    /** The renderer calls code 1 with the map delegate's binder. */
    static final class ReadyCallback extends BaseStub implements MapReadyCallback {
        private final OnMapReadyCallback callback;

        ReadyCallback(OnMapReadyCallback callback) {
            // This descriptor must match the token the renderer writes, or BaseStub's
            // enforceInterface rejects the call.
            super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
            this.callback = callback;
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // Returning false sends other codes back to BaseStub, which falls back to Binder's own
            // handling.
            if (code != 1) {
                return false;
            }
            // The map delegate's binder is read from the request and wrapped in MapDelegateProxy
            // before the app callback sees it.
            callback.onMapReady(new GoogleMap(new MapDelegateProxy(data.readStrongBinder())));
            // Marks the reply as successful, so the caller's readException finds no exception.
            reply.writeNoException();
            return true;
        }
    }
}
