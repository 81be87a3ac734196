/*
 * Checks, case by case, that a BuyClickListener click reports exactly one result through the
 * billing client's callback and starts no activity. The click helper swaps a freshly built and
 * hand-adjusted d_2 into the map for each case and returns the result it reported.
 */
package com.g_c.fakesnapmap

import android.view.View
import app.listeners.BuyClickListener
import com.android.billingclient.api.SkuDetails
import d.a.a.a.d_2
import d.a.a.a.e_2
import d.a.a.a.g_2
import d.a.a.a.t
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Future
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BuyClickListenerTest {
	private val connected = object : e_2 {
		override fun a(billingResult: g_2) {}
		override fun b() {}
	}

	@Before
	fun clean() = clearPrefs()

	@Test
	fun gatesReportResultAndOpenNothing() {
		val map = openMap()
		idleUntil { map.removeAds().visibility == View.VISIBLE }
		val results = ArrayList<g_2>()
		// single() also fails when more than one result arrives, and clearing leaves results empty
		// for the next call.
		fun click(json: String, setup: d_2.() -> Unit): g_2 {
			val client = d_2(map) { result, _ -> results += result }
			client.setup()
			map.billingClient = client
			BuyClickListener(SkuDetails(json), map).onClick(null)
			idleUntil { results.isNotEmpty() }
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
			return results.single().also { results.clear() }
		}
		val inapp = """{"productId":"cancel_ads","type":"inapp"}"""
		// assertSame requires the very instances held by t, not equal copies.
		assertSame(t.l, click(inapp) {})
		assertSame(t.n, click("""{"productId":"cancel_ads","type":"subs"}""") { g(connected); h = false })
		assertSame(t.h, click("""{"productId":"cancel_ads","type":"inapp","packageName":"p"}""") { g(connected); j = false })
		assertEquals("Response Code: ITEM_UNAVAILABLE, Debug Message: Unknown product.",
			click("""{"productId":"other","type":"inapp"}""") { g(connected) }.toString())
		// The task is cancelled as the timeout watchdog would.
		assertSame(t.m, click(inapp) {
			g(connected)
			// The executor is shut down before use, so every submitted task goes to the rejection
			// handler, which cancels its Future.
			s = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, SynchronousQueue()) { r, _ -> (r as Future<*>).cancel(true) }
				.apply { shutdown() }
		})
	}

	@Test
	fun resultText() {
		val result = g_2().apply { a_4 = 1; b = "m" }
		assertEquals("Response Code: USER_CANCELED, Debug Message: m", result.toString())
		// A code with no known name, such as 42, prints as RESPONSE_CODE_UNSPECIFIED.
		result.a_4 = 42
		assertEquals("Response Code: RESPONSE_CODE_UNSPECIFIED, Debug Message: m", result.toString())
	}
}
