/*
 * Robolectric tests for the in-app review flow that PlacePickerActivity starts. The first test
 * reports ExampleService as running and clicks the visible turn-off button. It then expects a
 * started PlayCoreDialogWrapperActivity intent carrying the review extras, and the
 * "reviewFlowLaunched" flag in the "prefs" preferences must stay false until that dialog's button1
 * is clicked. The second test hands ReviewInfoListener an object built around ReviewInfo(null) and
 * expects the flag to be set with no activity started.
 */
package com.g_c.fakesnapmap

import android.app.ActivityManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import app.listeners.ReviewInfoListener
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewFlowTest {
	val app = RuntimeEnvironment.getApplication()

	fun idle() = shadowOf(Looper.getMainLooper()).idle()
	fun reviewed() = app.getSharedPreferences("prefs", 0).getBoolean("reviewFlowLaunched", false)
	/**
	 * setup() runs create, start and resume, and idling afterwards runs whatever those callbacks
	 * posted, so the screen is settled when a test reads it.
	 */
	fun open(): PlacePickerActivity = Robolectric.buildActivity(PlacePickerActivity::class.java).setup().get().also { idle() }

	@Test fun turningOffOpensReviewDialogAndRecordsItWhenClosed() {
		val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, ExampleService::class.java) }
		shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
		val off = open().findViewById<View>(R.id.turn_off_button)
		assertEquals(View.VISIBLE, off.visibility)
		off.performClick()
		idle()
		// Takes the oldest intent started since the last read, so the click must have started this
		// dialog before anything else.
		val i = shadowOf(app).nextStartedActivity
		assertEquals(PlayCoreDialogWrapperActivity::class.java.name, i.component!!.className)
		assertNotNull(i.getParcelableExtra("confirmation_intent"))
		assertNotNull(i.getParcelableExtra("result_receiver"))
		assertTrue(i.hasExtra("window_flags"))
		assertFalse(reviewed())
		// Running the wrapper with the captured intent and clicking its positive button plays the
		// user closing the dialog; the flag is expected only after this.
		Robolectric.buildActivity(PlayCoreDialogWrapperActivity::class.java, i).setup().get()
			.findViewById<View>(android.R.id.button1).performClick()
		idle()
		assertTrue(reviewed())
	}

	@Test fun reviewInfoNeedingNoDialogCompletesAtOnce() {
		val a = open()
		a.reviewManager = ReviewManagerFactory.create(a)
		ReviewInfoListener(a).a(d.d.b.d.a.g.r<ReviewInfo>().apply { e(ReviewInfo(null)) })
		// Null means nothing was started: this ReviewInfo needs no dialog, yet the flag must still
		// be set.
		assertNull(shadowOf(app).nextStartedActivity)
		assertTrue(reviewed())
	}
}
