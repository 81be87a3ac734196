/*
 * Adds or removes the current place in the "favorites" list stored with Paper, depending on
 * whether the activity's shine button is checked at click time. Each entry is the address, a
 * newline, then the coordinates in parentheses, so removal only matches entries built the same
 * way.
 */
package app.listeners

import android.location.Location
import android.view.View
import com.g_c.fakesnapmap.PlacePickerActivity
import io.paperdb.Paper

class FavoriteToggleListener(private val activity: PlacePickerActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Commas become dots so locales with decimal commas give the same entry text, e.g. "52,5"
        // becomes "52.5".
        val latString = Location.convert(activity.initialLatitude, Location.FORMAT_DEGREES).replace(",", ".")
        val lonString = Location.convert(activity.initialLongitude, Location.FORMAT_DEGREES).replace(",", ".")
        val newFavorite =  activity.placeAddress + "\n($latString $lonString)"

        if (activity.shineButton.isChecked) {
            // Expects a list already stored under "favorites"; the entry is appended even if an
            // equal one exists.
            val allFavorites: MutableList<String> = Paper.book().read("favorites")
            allFavorites.add(newFavorite)
            Paper.book().write("favorites", allFavorites)
            activity.favoritesFab.visibility = View.VISIBLE
        } else {
            val allFavorites: MutableList<String> = Paper.book().read("favorites")
            // Removes every equal copy, not just the first.
            allFavorites.removeAll { it == newFavorite }
            Paper.book().write("favorites", allFavorites)
        }
    }
}
