/*
 * Checks when the app-open ad and the map's interstitial are shown and reloaded, driving lifecycle
 * changes on the main looper and closing each shown ad through a freshly built AdActivity. Stored
 * prefs and static state are cleared around every test, so a flag or timer from one test does not
 * reach the next.
 */
package com.g_c.fakesnapmap

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import app.listeners.TurnOffListener
import com.google.android.gms.ads.AdActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
	private val app = RuntimeEnvironment.getApplication() as MyApplication
	private val looper = shadowOf(Looper.getMainLooper())

	@Before
	fun clean() = clearPrefs()

	@After
	fun stop() {
		clearPrefs()
		// Statics outlive a single test, so the service timer is cancelled and the showing field
		// of d.d.b.b.a.r is reset here.
		ExampleService.timer?.cancel()
		d.d.b.b.a.r.showing = null
	}

	/**
	 * Robolectric only records an activity start, so a new AdActivity is built and its close
	 * button clicked to end the ad as a user would.
	 */
	private fun closeShownAd() {
		assertEquals(AdActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
		val ad = Robolectric.buildActivity(AdActivity::class.java).setup()
		ad.get().findViewById<View>(android.R.id.closeButton).performClick()
		ad.pause().stop().destroy()
	}

	@Test
	fun appOpenAdOnForeground() {
		// Runs the androidx startup initializers that a real launch runs from this provider.
		Robolectric.setupContentProvider(InitializationProvider::class.java)
		val map = Robolectric.buildActivity(PlacePickerActivity::class.java).setup()
		val manager = app.appOpenAdManager
		fun foreground() {
			map.pause().stop()
			looper.idleFor(Duration.ofSeconds(1))
			map.restart().resume()
		}
		looper.idle()
		val stale = manager.loadedAd
		assertNotNull(stale)
		// Ages the loaded ad by 14,400,000 ms, four hours; the asserts that follow show that a
		// foreground then skips it and that a newer ad replaces it.
		manager.loadTime -= 14_400_000
		foreground()
		assertFalse(manager.isShowingAd)
		assertNull(shadowOf(app).nextStartedActivity)
		looper.idle()
		assertNotSame(stale, manager.loadedAd)

		foreground()
		assertTrue(manager.isShowingAd)
		closeShownAd()
		assertNull(manager.loadedAd)
		assertFalse(manager.isShowingAd)
		looper.idle()
		assertNotNull(manager.loadedAd)

		// A finishing activity cannot show the ad.
		map.get().finish()
		// The ad loaded before is dropped without being shown, and a new one loads once the looper
		// idles.
		foreground()
		assertNull(manager.loadedAd)
		assertFalse(manager.isShowingAd)
		looper.idle()
		assertNotNull(manager.loadedAd)
		map.pause().stop()
		looper.idleFor(Duration.ofSeconds(1))
	}

	@Test
	fun interstitialOnConfirmedLocation() {
		val map = openMap()
		looper.idle()
		assertNotNull(map.interstitialAd)
		map.findViewById<View>(R.id.set_location_button).performClick()
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
		looper.idle()
		closeShownAd()
		assertNull(map.interstitialAd)
		val turnOff = map.findViewById<View>(R.id.turn_off_button)
		assertEquals(View.VISIBLE, turnOff.visibility)
		assertTrue(shadowOf(turnOff).onClickListener is TurnOffListener)
		looper.idle()
		assertNotNull(map.interstitialAd)
	}
}
