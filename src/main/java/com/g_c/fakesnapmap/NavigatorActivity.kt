/*
 * Serves as the entry screen. It exits at once when the launcher starts it in a task where it is
 * not the root. Otherwise it makes sure fine location permission is granted, then launchNextScreen
 * routes on the mock location app-op: PlacePickerActivity if allowed, Tutorial otherwise. A
 * refused request gets a non-cancelable dialog whose buttons are handled by listeners that receive
 * this activity.
 */
package com.g_c.fakesnapmap

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.listeners.CloseClickListener
import app.listeners.FinishClickListener
import app.listeners.LocationPermissionRequestListener
import app.listeners.SettingsClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * This initial navigation activity checks some stuff and leads the
 * navigation to the next correct step: either to [Tutorial] or to
 * [PlacePickerActivity]
 */

@Suppress("DEPRECATION")
class NavigatorActivity : Activity() {

	/**
	 * Matched in onRequestPermissionsResult, so only the result of the request made in onCreate or
	 * by the dialog listeners is handled.
	 */
	@JvmField val locationRequestCode = 99
	fun launchNextScreen() {
		var showPlacePicker = false
		try {
			val opsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
			// Any mode other than MODE_ALLOWED, and any exception thrown by the lookup, leave the
			// flag false, so the tutorial is shown.
			showPlacePicker = opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), "com.g_c.fakesnapmap") == AppOpsManager.MODE_ALLOWED
		} catch (e: Exception) { /*let's show the tutorial */
		}
		if (showPlacePicker) {
			startActivity(Intent(this, PlacePickerActivity::class.java))
		} else {
			startActivity(Intent(this, Tutorial::class.java))
		}
		// Finishing removes this screen, so back from the next screen does not return here.
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		//        Leave at once when started from the launcher while this
		//          activity is not the root of its task.
		if (! isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
			finish()
			return
		}
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
			!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationRequestCode)
		} else {
			launchNextScreen()
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		if (requestCode == locationRequestCode) {
			// An empty result array, which the platform delivers when the request is interrupted,
			// is treated as a refusal.
			if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				launchNextScreen()
			} else {
				val promptBuilder = MaterialAlertDialogBuilder(this, R.style.Theme_MyApp_Dialog_Alert)
				// Without a rationale to show, a new request may not prompt at all, so the dialog
				// points to settings; otherwise it offers to request again.
				if (! ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
					promptBuilder.setTitle(getString(R.string.grant_permission_title))
					promptBuilder.setMessage(getString(R.string.grant_permission_message_settings))
					promptBuilder.setPositiveButton(getString(R.string.settings), SettingsClickListener(this))
					promptBuilder.setNegativeButton(getString(R.string.cancel), CloseClickListener(this))
				} else {
					promptBuilder.setTitle(getString(R.string.grant_permission_title))
					promptBuilder.setMessage(getString(R.string.grant_permission_message))
					promptBuilder.setPositiveButton(getString(R.string.grant), LocationPermissionRequestListener(this))
					promptBuilder.setNegativeButton(getString(R.string.cancel), FinishClickListener(this))
				}
				promptBuilder.setCancelable(false)
				promptBuilder.show()
			}
		}
	}

	companion object {
		const val NO_FLAGS = 0
	}
}
