/*
 * Stops location faking when the turn-off button is clicked: it requests a review flow, cancels
 * the service's shared timer, removes the GPS test provider, stops ExampleService, hides the
 * button and shows a toast. Failures in the cleanup steps are swallowed, so the service is still
 * stopped and the UI still updated.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.Toast
import com.g_c.fakesnapmap.ExampleService
import com.g_c.fakesnapmap.PlacePickerActivity
import com.g_c.fakesnapmap.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.ReviewManagerFactory

class TurnOffListener(private val activity: PlacePickerActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val reviewManager = ReviewManagerFactory.create(activity)
        // Kept on the activity, which ReviewInfoListener also receives.
        activity.reviewManager = reviewManager
        val request = reviewManager.requestReviewFlow()
        // The review result is handled by ReviewInfoListener; shutdown continues without waiting
        // for it.
        request.a(ReviewInfoListener(activity))

        try {
            // A NullPointerException from any of these three calls is ignored, so the remaining
            // shutdown steps still run.
            ExampleService.timer.cancel()
            ExampleService.timer.purge()
            ExampleService.fakeLocationManager.d(false)
        } catch (ignored: NullPointerException){}
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // Any exception here is ignored, e.g. when no GPS test provider is registered.
            locationManager.removeTestProvider(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {}
        activity.stopService(Intent(activity, ExampleService::class.java))

        // Looked up by id on the activity rather than using the clicked view.
        activity.findViewById<FloatingActionButton>(R.id.turn_off_button).visibility = View.GONE

        Toast.makeText(activity.applicationContext, activity.getString(R.string.turning_off), Toast.LENGTH_LONG).show()
    }
}
