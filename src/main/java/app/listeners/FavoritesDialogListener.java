/*
 * Opens a list dialog of the favorites stored in Paper under the key "favorites". The same list is
 * handed to a FavoriteSelectionListener, so that a tapped row moves the map to that place.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.g_c.fakesnapmap.R;

import io.paperdb.Paper;

import java.util.List;

public final class FavoritesDialogListener implements View.OnClickListener {
    public final PlacePickerActivity activity;

    public FavoritesDialogListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<String> favorites = Paper.book().read("favorites");
        // Show the stored favorites as a list to pick from
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.pick_location);
        // The items keep the list's order, which FavoriteSelectionListener relies on to map a row
        // index back to its entry.
        CharSequence[] items = favorites.toArray(new String[0]);
        FavoriteSelectionListener listener = new FavoriteSelectionListener(favorites, activity);
        builder.setItems(items, listener);
        Dialog dialog = builder.create();
        dialog.show();
    }
}
