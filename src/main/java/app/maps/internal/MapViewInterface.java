/*
 * Binder-facing contract for a map view delegate, exposing the map type, the fragment delegate,
 * projection, UI settings and two padding setters.
 */
package app.maps.internal;

import android.os.IInterface;

import app.internal.binder.ProjectionDelegate;
import app.wrapper.ObjectWrapper;

public interface MapViewInterface extends IInterface {

    int getMapType();

    IMapFragmentDelegate getMapFragment(ObjectWrapper wrapper);

    ProjectionDelegate getProjection();

    UiSettingsDelegate getUiSettings();

    void setMapPadding(ObjectWrapper wrapper, int paddingType);

    void setPadding(ObjectWrapper wrapper, int paddingType);
}
