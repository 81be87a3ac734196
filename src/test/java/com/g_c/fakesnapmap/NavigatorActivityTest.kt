/*
 * Checks how NavigatorActivity handles the fine location prompt: a grant moves on to Tutorial or
 * PlacePickerActivity depending on the mock location app-op. A denial shows a non-cancelable
 * dialog whose buttons ask again, open the app's settings page or finish.
 */
package com.g_c.fakesnapmap

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AppOpsManager
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NavigatorActivityTest {
	private val app = RuntimeEnvironment.getApplication()

	private fun launcher() = Robolectric.buildActivity(NavigatorActivity::class.java,
		Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, NavigatorActivity::class.java))

	/**
	 * Every request must be for fine location alone under code 99; the result is then fed back as
	 * a single value.
	 */
	private fun answer(a: NavigatorActivity, result: Int) {
		val r = shadowOf(a).lastRequestedPermission
		assertEquals(listOf(ACCESS_FINE_LOCATION), r.requestedPermissions.toList())
		assertEquals(99, r.requestCode)
		a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, intArrayOf(result))
	}

	// Denies the prompt, then presses a button of the dialog that follows.
	private fun deny(a: NavigatorActivity, button: Int) {
		answer(a, PERMISSION_DENIED)
		val d = ShadowDialog.getLatestDialog() as AlertDialog
		assertFalse(shadowOf(d).isCancelable)
		d.getButton(button).performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}

	@Test
	fun grantedOpensTutorialOrPlacePicker() {
		for ((mode, next) in listOf(AppOpsManager.MODE_ERRORED to Tutorial::class, AppOpsManager.MODE_ALLOWED to PlacePickerActivity::class)) {
			// Only the mock location op differs between the two rounds: errored leads to Tutorial,
			// allowed to PlacePickerActivity.
			shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, mode)
			val a = launcher().setup().get()
			shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
			answer(a, PERMISSION_GRANTED)
			assertEquals(next.java.name, shadowOf(app).nextStartedActivity.component?.className)
			assertTrue(a.isFinishing)
			// The grant is withdrawn, so the next round starts denied again.
			shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
		}
	}

	@Test
	fun deniedWithRationaleAsksAgainOrFinishes() {
		// With a rationale due, the positive button requests again, giving a new request object,
		// and the negative button finishes.
		shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
		val a = launcher().setup().get()
		val first = shadowOf(a).lastRequestedPermission
		deny(a, BUTTON_POSITIVE)
		assertNotSame(first, shadowOf(a).lastRequestedPermission)
		assertFalse(a.isFinishing)
		deny(a, BUTTON_NEGATIVE)
		assertTrue(a.isFinishing)
	}

	@Test
	fun deniedForGoodOpensAppSettingsOrFinishes() {
		// Without a rationale the denial is final: the positive button opens the app details page
		// for this package and leaves the activity running.
		var a = launcher().setup().get()
		deny(a, BUTTON_POSITIVE)
		val i = shadowOf(app).nextStartedActivity
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.action)
		assertEquals(Uri.fromParts("package", app.packageName, null), i.data)
		assertFalse(a.isFinishing)
		a = launcher().setup().get()
		deny(a, BUTTON_NEGATIVE)
		assertTrue(a.isFinishing)
	}

	@Test
	fun launcherStartBelowTaskRootFinishesAtOnce() {
		val c = launcher()
		// Set before setup, so the check made during creation sees a non-root task.
		shadowOf(c.get()).setIsTaskRoot(false)
		val a = c.setup().get()
		assertTrue(a.isFinishing)
		assertNull(shadowOf(a).lastRequestedPermission)
	}
}
