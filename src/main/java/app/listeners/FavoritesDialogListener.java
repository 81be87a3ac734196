package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertController;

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
        // The "favorites" entry must already exist, since the list is used below without a null
        // check.
        List<String> favorites = Paper.book().read("favorites");
        // Show the stored favorites as a list to pick from
        c.b.c.e_2.a builder = new c.b.c.e_2.a(activity);
        AlertController.b_2 params = builder.a_4;
        params.d = params.a.getText(R.string.pick_location);
        CharSequence[] items = favorites.toArray(new String[0]);
        // Gets the same list as the items, so the tapped index maps back to the matching entry.
        FavoriteSelectionListener listener = new FavoriteSelectionListener(favorites, activity);
        params.m = items;
        params.o = listener;
        Dialog dialog = builder.a();
        dialog.show();
    }
}
