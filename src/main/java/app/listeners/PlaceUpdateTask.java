/*
 * Refreshes the place panel on the UI thread from values the activity holds. Without a position it
 * clears the texts and shows the progress bar. Otherwise it shows the name (or "Dropped Pin"), the
 * address and the coordinates, and it checks the favorite star when a stored favorite contains
 * this place's coordinate text. Each view must already be set, or the task throws naming that
 * field.
 */
package app.listeners;

import android.location.Location;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.sackcentury.shinebuttonlib.ShineButton;

import io.paperdb.Paper;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceUpdateTask implements Runnable {
    public final PlacePickerActivity activity;

    public PlaceUpdateTask(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void run() {
        // placeName and placeAddress are set by ReverseGeocodeTask before it posts this task; they
        // are "" when geocoding found nothing.
        double latitude = activity.initialLatitude;
        double longitude = activity.initialLongitude;
        String placeName = activity.placeName;
        String placeAddress = activity.placeAddress;
        boolean nameEmpty = false;
        // -1.0 for either coordinate means no position yet: both texts are cleared and the
        // progress bar shown.
        if ((latitude == -1.0d) || (longitude == -1.0d)) {
            TextView placeNameTextView = activity.placeNameTextView;
            if (placeNameTextView != null) {
                placeNameTextView.setText("");
                TextView placeAddressTextView = activity.placeAddressTextView;
                if (placeAddressTextView != null) {
                    placeAddressTextView.setText("");
                    ProgressBar placeProgressBar = activity.placeProgressBar;
                    if (placeProgressBar != null) {
                        placeProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("placeProgressBar");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("placeAddressTextView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("placeNameTextView");
                throw null;
            }
        } else {
            ProgressBar placeProgressBar = activity.placeProgressBar;
            if (placeProgressBar != null) {
                // INVISIBLE keeps the bar's layout space while hidden.
                placeProgressBar.setVisibility(View.INVISIBLE);
                TextView placeNameTextView = activity.placeNameTextView;
                if (placeNameTextView != null) {
                    // An empty name, for example after a failed lookup, is shown as "Dropped Pin"
                    // rather than as a blank line.
                    if (placeName.length() == 0) {
                        nameEmpty = true;
                    }
                    if (nameEmpty) {
                        placeName = "Dropped Pin";
                    }
                    placeNameTextView.setText(placeName);
                    TextView placeAddressTextView = activity.placeAddressTextView;
                    if (placeAddressTextView != null) {
                        placeAddressTextView.setText(placeAddress);
                        TextView placeCoordinatesTextView = activity.placeCoordinatesTextView;
                        if (placeCoordinatesTextView != null) {
                            // FORMAT_DEGREES gives decimal degrees such as "51.5".
                            // The formatted text can follow the locale's decimal separator.
                            placeCoordinatesTextView.setText(Location.convert(latitude, Location.FORMAT_DEGREES) + ", " + Location.convert(longitude, Location.FORMAT_DEGREES));
                            // "favorites" must already exist in the Paper book; a null read fails
                            // at the loop below.
                            Object read = Paper.book().read("favorites");
                            List list = (List) read;
                            // The entry has the form address, newline, then "(lat lng)". For
                            // address "Main St", lat 51.5 and lng -0.12, it is "Main St\n(51.5
                            // -0.12)".
                            StringBuilder builder = new StringBuilder().append(placeAddress).append("\n(");
                            String latText = Location.convert(latitude, Location.FORMAT_DEGREES);
                            // Commas become dots so that a locale writing "51,5" still yields
                            // "51.5" and matches stored favorites.
                            builder.append(latText.replace(",", "."));
                            builder.append(' ');
                            String lngText = Location.convert(longitude, Location.FORMAT_DEGREES);
                            builder.append(lngText.replace(",", "."));
                            builder.append(')');
                            String entry = builder.toString();
                            boolean isFavorite = false;
                            Iterator it = list.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                String favorite = (String) it.next();
                                // Only the substring starting where indexOf finds "\n" in the
                                // entry is compared with each favorite. The first match marks the
                                // place as a favorite and ends the loop.
                                String coordinates = entry.substring(entry.indexOf("\n"));
                                // The compared text is "\n(51.5 -0.12)", so a favorite saved under
                                // a different address but with the same coordinates still matches.
                                if (favorite.contains(coordinates)) {
                                    isFavorite = true;
                                    break;
                                }
                            }
                            ShineButton shineButton = activity.shineButton;
                            if (shineButton != null) {
                                // The star is also set to false when no favorite matches, which
                                // clears a check left from an earlier place.
                                shineButton.setChecked(isFavorite);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("shineButton");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("placeCoordinatesTextView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("placeAddressTextView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("placeNameTextView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("placeProgressBar");
                throw null;
            }
        }
    }
}
