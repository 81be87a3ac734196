/*
 * Builds a locked, wizard-style intro whose slides depend on the device. There is always an intro
 * slide and a mock-location slide. Between them comes a developer-options slide, shown only when
 * development settings are off, with its layout chosen by manufacturer, `isMiuiDevice` or API
 * level. onDonePressed repeats the mock location app-op check and moves on to PlacePickerActivity
 * only once this package is allowed. Otherwise it shows a dialog and leaves the tutorial open.
 */
package com.g_c.fakesnapmap

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.provider.Settings.Global
import android.view.View
import androidx.fragment.app.Fragment
import app.listeners.TutorialNoOpClickListener
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroCustomLayoutFragment

class Tutorial : AppIntro() {
	companion object {
		const val NO_FLAGS = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (supportActionBar != null) {
			supportActionBar?.hide()
		}

		// The system back key is locked, so the user cannot leave the wizard that way.
		isSystemBackButtonLocked = true
		isWizardMode = true
		if (VERSION.SDK_INT < VERSION_CODES.O) {
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}

		// The default is used only when the setting is absent: 1 on eng builds and 0 otherwise, so
		// an eng build with no value skips the developer-options slide.
		val devOptionsEnabled = Global.getInt(contentResolver, Global.DEVELOPMENT_SETTINGS_ENABLED, if (Build.TYPE == "eng") 1 else 0)
		
		addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.intro))
		
		if (devOptionsEnabled == 0) { //If the developer options were not enabled, then show the dev options section
			// The first matching branch wins, so a device matching both the manufacturer check and
			// `isMiuiDevice` gets the first layout. API 26 to 28, or the third manufacturer
			// string, gets the 26–28 layout, and everything else gets the all-API layout.
			val tutorialLayout: Int =
				if (Build.MANUFACTURER == "samsung") {
					R.layout.about_phone_samsung
				} else if (isMiuiDevice(this)) {
					R.layout.about_phone_xiaomi
				} else if (VERSION.SDK_INT in VERSION_CODES.O .. VERSION_CODES.P
					|| Build.MANUFACTURER == "huawei") {
					R.layout.about_phone_general_26_27_28
				} else {
					R.layout.about_phone_general_all_apis
				}
			addSlide(AppIntroCustomLayoutFragment.newInstance(tutorialLayout))
		}
		
		// The same manufacturer check and `isMiuiDevice` pick the mock slide layout, in the same
		// order as above.
		addSlide(AppIntroCustomLayoutFragment.newInstance(
			if (Build.MANUFACTURER == "samsung") R.layout.mock else (if (isMiuiDevice(this)) R.layout.mock_xiaomi else R.layout.mock_general)))
	}

	override fun onDonePressed(currentFragment: Fragment?) {
		super.onDonePressed(currentFragment)
		var shouldShowPlacePicker = false
		try {
			val opsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
			shouldShowPlacePicker = opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), "com.g_c.fakesnapmap") == AppOpsManager.MODE_ALLOWED
		} catch (e: Exception) {
		}
		// The activity is not finished on this path, so the user stays in the tutorial to complete
		// the missing step and press done again.
		if (! shouldShowPlacePicker) {
			//Show dialog box that informs the user they haven't completed all the steps.
			AlertDialog.Builder(this).setTitle(R.string.step_not_completed).setMessage(R.string.step_not_completed_details).setPositiveButton(android.R.string.yes, TutorialNoOpClickListener.instance).show()
		} else {
			finish()
			intent = Intent(this, PlacePickerActivity::class.java)
			startActivity(intent)
		}
	}

	private fun canResolveIntent(ctx: Context, intent: Intent?): Boolean {
		// MATCH_DEFAULT_ONLY limits the lookup to activities accepting CATEGORY_DEFAULT, which is
		// what an implicit startActivity would match.
		return intent != null && ctx.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
	}

	fun isMiuiDevice(ctx: Context): Boolean {
		// Returns true at the first of four intents that resolves to an activity: two by action
		// and two by explicit component, checked left to right.
		return canResolveIntent(ctx, Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT)) || canResolveIntent(ctx, Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))) || canResolveIntent(ctx, Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").addCategory(Intent.CATEGORY_DEFAULT)) || canResolveIntent(ctx, Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.powercenter.PowerSettings")))
	}

	override fun onSkipPressed(currentFragment: Fragment?) {
		super.onSkipPressed(currentFragment)
		finish()
	}

	fun openDeveloperOptions(view: View) {
		var intent: Intent?
		val devOptionsEnabled = Global.getInt(contentResolver, Global.DEVELOPMENT_SETTINGS_ENABLED, if (Build.TYPE == "eng") 1 else 0)
		// The developer options screen is opened only when the setting says it is enabled. If it
		// is not, or starting that screen throws, the code falls through to the main settings
		// screen.
		if (devOptionsEnabled != 0) {
			//Try to open Developer options and if that fails, open Settings.
			try {
				intent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
				startActivity(intent)
				return
			} catch (e: Exception) { /*well let's do plan B.*/
			}
		}
		//Plan B: Open the settings
		intent = Intent(Settings.ACTION_SETTINGS)
		startActivity(intent)
	}

	fun openSettings(view: View) {
		val intent: Intent?
		if (Build.MANUFACTURER == "samsung") {
			//Samsung devices open the device info screen directly.
			intent = Intent("android.settings.DEVICE_INFO_SETTINGS")
		} else {
			intent = Intent(Settings.ACTION_SETTINGS)
		}
		startActivity(intent)
	}
}
