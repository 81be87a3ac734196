/*
 * Runs the remove-ads purchase against PlayBillingStandIn for cancelled, already owned and newly
 * bought cases, from the button click through ProxyBillingActivity to the stored "bought" flag.
 * The top-level helpers here are shared by the other test files: idleUntil polls the main looper,
 * openMap builds a fully set-up PlacePickerActivity and clearPrefs wipes the "prefs" file.
 */
package com.g_c.fakesnapmap

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.listeners.BuyClickListener
import com.android.billingclient.api.PlayBillingBuyScreen
import com.android.billingclient.api.PlayBillingStandIn
import com.android.billingclient.api.ProxyBillingActivity
import d.a.a.a.d_2
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs up to 250 rounds of idling followed by a 20 ms sleep, about five seconds plus idle time,
 * before failing; the sleep lets work on other threads post its results.
 */
fun idleUntil(done: () -> Boolean) {
	repeat(250) {
		shadowOf(Looper.getMainLooper()).idle()
		if (done()) return
		Thread.sleep(20)
	}
	fail("timed out")
}

fun openMap(): PlacePickerActivity = Robolectric.buildActivity(PlacePickerActivity::class.java).setup().get()

fun clearPrefs() {
	// commit writes synchronously, so the cleared prefs are in place when the next step reads
	// them.
	RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().clear().commit()
}

fun PlacePickerActivity.removeAds(): View = findViewById(R.id.remove_ads_button)

@RunWith(RobolectricTestRunner::class)
class BillingTest {
	private val app = RuntimeEnvironment.getApplication() as MyApplication
	private val prefs = app.getSharedPreferences("prefs", 0)
	private val service = PlayBillingStandIn(app)

	@Before
	@After
	fun reset() {
		clearPrefs()
		(PlayBillingStandIn::class.java.getDeclaredField("purchases").apply { isAccessible = true }.get(null) as ArrayList<*>).clear()
	}

	private fun owned() = service.w0(9, app.packageName, "inapp", null, Bundle())

	private fun openBuyFlow(map: PlacePickerActivity): ProxyBillingActivity {
		idleUntil { map.removeAds().visibility == View.VISIBLE }
		assertTrue(map.billingClient.a())
		val listener = shadowOf(map.removeAds()).onClickListener as BuyClickListener
		assertEquals("cancel_ads", listener.skuDetails.a())
		map.removeAds().performClick()
		val intent = shadowOf(app).nextStartedActivity
		assertEquals(ProxyBillingActivity::class.java.name, intent.component!!.className)
		val buy = intent.getParcelableExtra<PendingIntent>("BUY_INTENT")!!
		assertEquals(PlayBillingBuyScreen::class.java.name, shadowOf(buy).savedIntent.component!!.className)
		return Robolectric.buildActivity(ProxyBillingActivity::class.java, intent).setup().get()
	}

	@Test
	fun cancelledPurchaseKeepsButton() {
		val map = openMap()
		val proxy = openBuyFlow(map)
		// RESPONSE_CODE 1 prints as USER_CANCELED (see BuyClickListenerTest.resultText); the proxy
		// must finish while the button stays and nothing is stored.
		shadowOf(proxy).callOnActivityResult(100, Activity.RESULT_CANCELED, Intent().putExtra("RESPONSE_CODE", 1))
		shadowOf(Looper.getMainLooper()).idle()
		assertTrue(proxy.isFinishing)
		assertEquals(View.VISIBLE, map.removeAds().visibility)
		assertFalse(prefs.getBoolean("bought", false))
	}

	@Test
	fun ownedPurchaseHidesButtonAndStopsAds() {
		// Recording the purchase before the map opens checks that a purchase already owned at
		// startup hides the button.
		PlayBillingStandIn.recordPurchase("cancel_ads")
		val map = openMap()
		idleUntil { prefs.getBoolean("bought", false) }
		assertEquals(View.GONE, map.removeAds().visibility)
		val again = openMap()
		val client = again.billingClient as d_2
		// Waits for the reopened map's two billing queries and their results.
		idleUntil { (client.s as ThreadPoolExecutor?)?.completedTaskCount == 2L && shadowOf(Looper.getMainLooper()).isIdle }
		// With "bought" stored, neither the interstitial nor the app-open ad loads, even after a
		// foreground.
		app.onMoveToForeground()
		shadowOf(Looper.getMainLooper()).idle()
		assertNull(again.interstitialAd)
		assertNull(app.appOpenAdManager.loadedAd)
	}

	@Test
	fun boughtInBuyFlowIsAcknowledgedAndStored() {
		val map = openMap()
		val proxy = openBuyFlow(map)
		PlayBillingStandIn.recordPurchase("cancel_ads")
		shadowOf(proxy).callOnActivityResult(100, Activity.RESULT_OK, Intent().putExtras(owned()))
		val acknowledged = { owned().getStringArrayList("INAPP_PURCHASE_DATA_LIST")!![0].contains("\"acknowledged\":true") }
		idleUntil(acknowledged)
		assertTrue(prefs.getBoolean("bought", false))
		assertEquals(View.GONE, map.removeAds().visibility)
	}
}
