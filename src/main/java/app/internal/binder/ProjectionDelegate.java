package app.internal.binder;

import android.os.IInterface;

/**
 * Binder interface of the map projection that MapViewInterface hands out.
 */
public interface ProjectionDelegate extends IInterface {
}
