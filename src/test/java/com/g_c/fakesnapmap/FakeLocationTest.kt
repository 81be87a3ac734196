/*
 * Checks the fake location path end to end: confirming a spot on PlacePickerActivity stores the
 * camera in prefs and starts ExampleService, which feeds that point to the "gps" provider and
 * shows a foreground notification with a Turn off action. TestProviderShadow maps
 * LocationManager's test-provider calls onto ShadowLocationManager's simulated providers, so the
 * fixes can be read back with getLastKnownLocation. Turning off, by button or by notification,
 * must remove the provider, stop the service and show a toast.
 */
package com.g_c.fakesnapmap

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.*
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
import org.robolectric.shadows.ShadowLocationManager
import org.robolectric.shadows.ShadowToast

@Implements(LocationManager::class)
class TestProviderShadow : ShadowLocationManager() {
	@Implementation fun addTestProvider(n: String, a: Boolean, b: Boolean, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Boolean, p: Int, q: Int) =
		setProviderProperties(n, ProviderProperties(a, b, c, d, e, f, g, p, q))
	@Implementation fun setTestProviderEnabled(n: String, on: Boolean) = setProviderEnabled(n, on)
	@Implementation fun setTestProviderLocation(n: String, l: Location) = simulateLocation(n, l)
	@Implementation fun removeTestProvider(n: String) = removeProvider(n)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestProviderShadow::class])
class FakeLocationTest {
	val app = RuntimeEnvironment.getApplication()
	val lm = app.getSystemService(LocationManager::class.java)
	val prefs = app.getSharedPreferences("prefs", 0)

	/**
	 * The timer is static, so one left running would carry on into later tests.
	 */
	@After fun cancel() { ExampleService.timer?.cancel() }

	fun idle() = shadowOf(Looper.getMainLooper()).idle()
	fun gps() = lm.getLastKnownLocation("gps")
	/**
	 * Polls up to 100 times, 30 ms apart, about three seconds; if the value is still null, the
	 * final call's !! then fails with a NullPointerException.
	 */
	fun <T> await(f: () -> T?): T {
		repeat(100) { f()?.let { return it }; Thread.sleep(30) }
		return f()!!
	}

	fun open(): PlacePickerActivity = Robolectric.buildActivity(PlacePickerActivity::class.java).setup().get().also { idle() }

	/**
	 * Defaults to a new activity; passing one that is already open confirms a second spot on the
	 * same screen.
	 */
	fun setLocation(a: PlacePickerActivity = open()) = a.apply {
		// the user pans the map there and picks the hybrid type
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(51.5, -0.25), 12f), null)
		findViewById<View>(R.id.map_type_button).performClick()
		findViewById<View>(R.id.set_location_button).performClick()
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
		idle()
	}

	fun runService(): Notification {
		// The activity's start request is only recorded, so the service is built from that intent
		// and run by hand; await blocks until the first fix reaches the provider.
		val s = Robolectric.buildService(ExampleService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
		await { gps() }
		return shadowOf(s).lastForegroundNotification
	}

	fun assertStopped() {
		// a tick still running would add the provider back
		Thread.sleep(1100)
		assertFalse("gps" in lm.allProviders)
		assertEquals(ExampleService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
		assertEquals("Turning the fake location off", ShadowToast.getTextOfLatestToast())
	}

	@Test fun setLocationFeedsGpsEachSecondAndMapReopensThere() {
		setLocation()
		assertEquals("Turning the fake location on", ShadowToast.getTextOfLatestToast())
		assertArrayEquals(arrayOf("51.5", "-0.25"), shadowOf(app).peekNextStartedService().getStringArrayExtra("inputExtra"))
		assertEquals(4, prefs.getInt("maptype", 0))
		assertEquals(12f, prefs.getFloat("zoom", 0f))
		// The longitude is stored as the raw bits of a Double in a long pref, so it round-trips
		// exactly.
		assertEquals(-0.25, Double.fromBits(prefs.getLong("longitude", 0)), 0.0)
		val n = runService()
		assertEquals("Fake location is running", n.extras.getString(Notification.EXTRA_TITLE))
		assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(n.channelId))
		assertEquals("Turn off", n.actions[0].title)
		assertEquals(ActionReceiver::class.java.name, shadowOf(n.actions[0].actionIntent).savedIntent.component!!.className)
		val l = gps()
		assertEquals(51.5, l.latitude, 0.0)
		assertEquals(-0.25, l.longitude, 0.0)
		assertEquals(1f, l.accuracy)
		// A fix younger than two seconds shows that the time is set when the fix is written.
		assertTrue(System.currentTimeMillis() - l.time < 2000)
		// Waiting for a later time proves that the provider gets repeated fixes, not a single one.
		await { gps().takeIf { it.time > l.time } }
		// A fresh activity restores the camera and the map type from what was stored.
		val map = open().map
		assertEquals(51.5, map.cameraPosition.target.latitude, 0.0)
		assertEquals(-0.25, map.cameraPosition.target.longitude, 0.0)
		assertEquals(12f, map.cameraPosition.zoom)
		assertEquals(4, map.mapType)
	}

	@Test fun turnOffButtonShownAfterAdStopsEverythingAlsoAfterSecondSet() {
		val a = setLocation()
		runService()
		setLocation(a)
		runService()
		// After the second start an ad activity was started; closing it must reveal the turn-off
		// button.
		val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
		ad.findViewById<View>(android.R.id.closeButton).performClick()
		val off = a.findViewById<View>(R.id.turn_off_button)
		assertEquals(View.VISIBLE, off.visibility)
		off.performClick()
		assertStopped()
		assertEquals(View.GONE, off.visibility)
	}

	@Test fun notificationTurnOffStopsEverythingAndIsHarmlessWhenIdle() {
		// With no timer and no fake location manager the broadcast has nothing to stop; it must
		// still record "alreadyTurnedOff" and must not throw.
		ExampleService.timer = null
		ExampleService.fakeLocationManager = null
		app.sendBroadcast(Intent(app, ActionReceiver::class.java))
		idle()
		assertTrue(prefs.getBoolean("alreadyTurnedOff", false))
		setLocation()
		runService().actions[0].actionIntent.send()
		idle()
		assertStopped()
	}
}
