package app.listeners;

import android.location.Location;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.sackcentury.shinebuttonlib.ShineButton;

import io.paperdb.Paper;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refreshes the place panel from the activity's coordinates, name and address. It touches views,
 * so it must run on the UI thread; ReverseGeocodeTask posts it with runOnUiThread.
 */
public final class PlaceUpdateTask implements Runnable {
    public final PlacePickerActivity activity;

    public PlaceUpdateTask(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void run() {
        PlacePickerActivity placePickerActivity = this.activity;
        double latitude = placePickerActivity.initialLatitude;
        double longitude = placePickerActivity.initialLongitude;
        String placeName = placePickerActivity.placeName;
        String placeAddress = placePickerActivity.placeAddress;
        boolean nameEmpty = false;
        // -1.0 for either coordinate means no position yet: both texts are cleared and the
        // progress bar shown (0 is View.VISIBLE).
        if ((latitude == -1.0d) || (longitude == -1.0d)) {
            TextView textView = placePickerActivity.placeNameTextView;
            if (textView != null) {
                textView.setText("");
                TextView textView2 = placePickerActivity.placeAddressTextView;
                if (textView2 != null) {
                    textView2.setText("");
                    ProgressBar progressBar = placePickerActivity.placeProgressBar;
                    if (progressBar != null) {
                        progressBar.setVisibility(0);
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
            ProgressBar progressBar2 = placePickerActivity.placeProgressBar;
            if (progressBar2 != null) {
                // 4 is View.INVISIBLE, so the bar keeps its layout space while hidden.
                progressBar2.setVisibility(4);
                TextView textView3 = placePickerActivity.placeNameTextView;
                if (textView3 != null) {
                    // An empty name, as left when geocoding finds nothing or fails, is shown as
                    // "Dropped Pin".
                    if (placeName.length() == 0) {
                        nameEmpty = true;
                    }
                    if (nameEmpty) {
                        placeName = "Dropped Pin";
                    }
                    textView3.setText(placeName);
                    TextView textView4 = placePickerActivity.placeAddressTextView;
                    if (textView4 != null) {
                        textView4.setText(placeAddress);
                        TextView textView5 = placePickerActivity.placeCoordinatesTextView;
                        if (textView5 != null) {
                            // Format 0 is Location.FORMAT_DEGREES, decimal degrees such as "51.5".
                            // The formatted text can follow the locale's decimal separator.
                            textView5.setText(Location.convert(latitude, 0) + ", " + Location.convert(longitude, 0));
                            // "favorites" must already exist in the Paper book; a null read fails
                            // at the loop below.
                            Object read = Paper.book().read("favorites");
                            List list = (List) read;
                            StringBuilder builder = new StringBuilder().append(placeAddress).append("\n(");
                            String convert = Location.convert(latitude, 0);
                            builder.append(convert.replace(",", "."));
                            builder.append(' ');
                            String convert2 = Location.convert(longitude, 0);
                            builder.append(convert2.replace(",", "."));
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
                                if (favorite.contains(coordinates)) {
                                    isFavorite = true;
                                    break;
                                }
                            }
                            ShineButton shineButton = placePickerActivity.shineButton;
                            if (shineButton != null) {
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
