/*
 * Checks PlacePickerActivity's map screen. Dragging the map lifts and drops the marker, looks up
 * the new centre through Geocoder off the main thread and fills the name, address and coordinate
 * panel. FixedGeocoder replaces Geocoder, returning whatever list a test puts in found and
 * recording the thread that asked. Other tests cover the map type toggle, the my-location button
 * with and without permission, the denial dialogs and favourites kept in Paper storage.
 */
package com.g_c.fakesnapmap

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@Implements(Geocoder::class)
class FixedGeocoder {
	companion object {
		var found = listOf<Address>()
		/**
		 * The thread of the last lookup, so a test can check that it was not the main thread.
		 */
		var thread: Thread? = null
	}

	@Implementation
	fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> {
		thread = Thread.currentThread()
		return found
	}
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FixedGeocoder::class])
class PlacePickerMapTest {
	private val app = RuntimeEnvironment.getApplication()
	private val gps = shadowOf(app.getSystemService(LocationManager::class.java))
	private val fine = arrayOf(ACCESS_FINE_LOCATION)
	private val mainSt = listOf(Address(Locale.US).apply { setAddressLine(0, "Main St 1, Town") })
	private lateinit var a: PlacePickerActivity

	@Before
	fun reset() {
		Paper.init(app)
		// Destroying the default book wipes favourites left by an earlier test.
		Paper.book().destroy()
		FixedGeocoder.found = listOf()
		shadowOf(app).grantPermissions(*fine)
		// Every test starts with permission granted and a last "gps" fix at 51.5, -0.12.
		locate(51.5, -0.12)
	}

	private fun locate(lat: Double, lng: Double) =
		gps.setLastKnownLocation("gps", Location("gps").apply { latitude = lat; longitude = lng; time = 1 })

	private fun start() {
		a = Robolectric.buildActivity(PlacePickerActivity::class.java).setup().get()
		idle()
	}

	private fun idle() {
		// Up to 51 rounds with about a second of sleeps in all; returns early once the progress
		// bar is hidden, and otherwise returns without failing.
		for (i in 0..50) {
			shadowOf(Looper.getMainLooper()).idle()
			if (a.placeProgressBar.visibility != View.VISIBLE) return
			Thread.sleep(20)
		}
	}

	private fun drag() {
		val view = a.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
		for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 200f))
			// A 100-pixel drag to the right at y 100, sent as down, move and up events to the map
			// fragment's view.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
	}

	private fun panel() = listOf(R.id.place_name, R.id.place_address, R.id.place_coordinates).map { a.findViewById<TextView>(it).text.toString() }

	private fun target() = a.map.cameraPosition.let { listOf(it.target.latitude, it.target.longitude, it.zoom.toDouble()) }

	private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

	private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

	@Test
	fun dragPicksPlace() {
		start()
		assertEquals(listOf("Dropped Pin", "", "51.5, -0.12"), panel())
		FixedGeocoder.found = mainSt
		val ys = mutableListOf<Float>()
		// Each marker animation ends as soon as it starts, so its end value is recorded.
		a.markerImage.animate().setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationStart(an: Animator) = an.end()
			override fun onAnimationEnd(an: Animator) { ys += a.markerImage.translationY }
		})
		drag()
		// The marker rises to -75 when the drag starts and returns to 0 on release.
		assertEquals(listOf(-75f, 0f), ys)
		// While the lookup runs, the panel is blank and the progress bar shows.
		assertEquals(listOf("", "", ""), panel())
		assertEquals(View.VISIBLE, a.placeProgressBar.visibility)
		idle()
		// Here the name is the part of the address line before the comma, and the drag has moved
		// the centre's longitude to -0.12054.
		assertEquals(listOf("Main St 1", "Main St 1, Town", "51.5, -0.12054"), panel())
		assertTrue(Looper.getMainLooper().thread != FixedGeocoder.thread)
	}

	@Test
	fun mapTypeButtonToggles() {
		start()
		val button = a.findViewById<View>(R.id.map_type_button)
		button.performClick()
		// 4 and 1 are GoogleMap's hybrid and normal types, so the button switches between them.
		assertEquals(4, a.map.mapType)
		button.performClick()
		assertEquals(1, a.map.mapType)
	}

	@Test
	fun myLocationButton() {
		start()
		locate(48.8, 2.3)
		a.findViewById<View>(R.id.my_location_button).performClick()
		assertEquals(listOf(48.8, 2.3, 18.0), target())
		shadowOf(app).denyPermissions(*fine)
		locate(40.4, -3.7)
		a.findViewById<View>(R.id.my_location_button).performClick()
		// Without permission the button requests it under code 99, and it only moves once the
		// grant result 0 arrives.
		assertEquals(99, shadowOf(a).lastRequestedPermission.requestCode)
		shadowOf(app).grantPermissions(*fine)
		a.onRequestPermissionsResult(99, fine, intArrayOf(0))
		assertEquals(listOf(40.4, -3.7, 18.0), target())
	}

	@Test
	fun deniedLocationDialogs() {
		shadowOf(app).denyPermissions(*fine)
		start()
		shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
		// -1 is PERMISSION_DENIED; with a rationale due, the dialog explains, and its positive
		// button requests again.
		a.onRequestPermissionsResult(99, fine, intArrayOf(-1))
		assertEquals(app.getString(R.string.grant_permission_message), message())
		dialog().getButton(BUTTON_POSITIVE).performClick()
		idle()
		assertEquals(99, shadowOf(a).lastRequestedPermission.requestCode)
		shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, false)
		a.onRequestPermissionsResult(99, fine, intArrayOf(-1))
		assertEquals(app.getString(R.string.grant_permission_message_settings), message())
		dialog().getButton(BUTTON_POSITIVE).performClick()
		idle()
		val settings = shadowOf(app).nextStartedActivity
		// Clearing the recorded starts lets the last assert see only what the negative button
		// starts, which must be nothing.
		shadowOf(app).clearNextStartedActivities()
		assertEquals(listOf("android.settings.APPLICATION_DETAILS_SETTINGS", "package:com.g_c.fakesnapmap"), listOf(settings.action, settings.dataString))
		a.onRequestPermissionsResult(99, fine, intArrayOf(-1))
		dialog().getButton(BUTTON_NEGATIVE).performClick()
		idle()
		assertFalse(dialog().isShowing)
		assertEquals(null, shadowOf(app).nextStartedActivity)
	}

	@Test
	fun favourites() {
		// Prefs hold coordinates as the raw bits of a Double, so the map opens on 51.5, -0.12 at
		// zoom 10.
		app.getSharedPreferences("prefs", 0).edit().putLong("latitude", 51.5.toRawBits()).putLong("longitude", (-0.12).toRawBits()).putFloat("zoom", 10f).commit()
		FixedGeocoder.found = mainSt
		start()
		val fab = a.findViewById<View>(R.id.favorites_button)
		assertEquals(listOf<String>(), Paper.book().read<List<String>>("favorites"))
		assertEquals(View.GONE, fab.visibility)
		a.shineButton.performClick()
		// A favourite is saved as the address line, a newline, then the latitude and longitude in
		// brackets.
		val saved = "Main St 1, Town\n(51.5 -0.12)"
		assertEquals(listOf(saved), Paper.book().read<List<String>>("favorites"))
		assertEquals(View.VISIBLE, fab.visibility)
		drag()
		idle()
		// After the drag the centre is no longer the saved spot, so shineButton unchecks.
		assertFalse(a.shineButton.isChecked)
		fab.performClick()
		assertEquals(saved, dialog().listView.adapter.getItem(0))
		// Picking the entry moves the camera there at zoom 18, refills the panel and checks
		// shineButton again; a further click then removes the favourite.
		dialog().listView.performItemClick(null, 0, 0)
		idle()
		assertEquals(listOf(51.5, -0.12, 18.0), target())
		assertEquals(listOf("Main St 1", "Main St 1, Town", "51.5, -0.12"), panel())
		assertTrue(a.shineButton.isChecked)
		a.shineButton.performClick()
		assertEquals(listOf<String>(), Paper.book().read<List<String>>("favorites"))
	}
}
