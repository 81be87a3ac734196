/*
 * Robolectric tests for the Tutorial wizard. They check which slides it shows for the
 * developer-options setting, the manufacturer and whether a MIUI power settings activity resolves,
 * and which settings screens its buttons open. They also check that back is locked, that Skip
 * finishes, and that Done leaves only once mock location is allowed. Slides are found by their
 * text and buttons by their label, and each click idles the main looper before asserting.
 */
package com.g_c.fakesnapmap

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.g_c.fakesnapmap.R.string.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class TutorialTest {
	private val app = RuntimeEnvironment.getApplication()

	private fun devOptions(on: Int) = Settings.Global.putInt(app.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, on)
	/**
	 * findViewsWithText matches text contained in a view, ignoring case, so a label can also hit
	 * slide text; click therefore keeps only buttons.
	 */
	private fun Activity.views(s: String) = ArrayList<View>().also { window.decorView.findViewsWithText(it, s, View.FIND_VIEWS_WITH_TEXT) }
	private fun Activity.click(s: String) {
		views(s).single { it is Button }.performClick()
		shadowOf(Looper.getMainLooper()).idle()
	}
	private fun Activity.click(id: Int) = click(getString(id))
	/**
	 * The return type is non-null, so this fails at once when nothing was started.
	 */
	private fun started(): Intent = shadowOf(app).nextStartedActivity
	private fun start() = Robolectric.buildActivity(Tutorial::class.java).setup().get()

	// Starts the wizard and checks it shows exactly these slides, one at a time, in order.
	private fun walk(vararg slides: Int): Tutorial {
		val t = start()
		slides.forEachIndexed { i, slide ->
			assertEquals(slides.map { it == slide }, slides.map { t.views(t.getString(it)).isNotEmpty() })
			assertEquals(i == slides.lastIndex, t.views("Done").isNotEmpty())
			if (i < slides.lastIndex) t.click("Next")
		}
		return t
	}

	@Test
	fun wizardWalksSlidesBackIsLockedSkipFinishes() {
		devOptions(0)
		val t = walk(tutorial_intro_text, tutorial_dev_options_all_apis, tutorial_mock_general)
		// With back locked, this neither returns to the previous slide nor finishes.
		t.onBackPressedDispatcher.onBackPressed()
		assertTrue(t.views(t.getString(tutorial_mock_general)).isNotEmpty())
		assertFalse(t.isFinishing)
		t.click("Skip")
		assertTrue(t.isFinishing)
	}

	@Test
	fun slidesFollowDeveloperOptionsAndDevice() {
		devOptions(1)
		walk(tutorial_intro_text, tutorial_mock_general)
		devOptions(0)
		ShadowBuild.setManufacturer("huawei")
		walk(tutorial_intro_text, tutorial_dev_options_26_27_28, tutorial_mock_general)
		shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.miui.securitycenter", "com.miui.powercenter.PowerSettings"))
		// The manufacturer is still huawei, so the Xiaomi slides come from the MIUI activity now
		// resolving, and they take precedence over the Huawei choice.
		walk(tutorial_intro_text, tutorial_dev_options_xiaomi, tutorial_mock_xiaomi)
		ShadowBuild.setManufacturer("samsung")
		// That activity still resolves, so for samsung the maker wins over it.
		walk(tutorial_intro_text, tutorial_dev_options_samsung, tutorial_mock_samsung)
	}

	@Test
	fun slideButtonsOpenSettingsScreens() {
		devOptions(0)
		for ((maker, screen) in listOf("samsung" to "android.settings.DEVICE_INFO_SETTINGS", "google" to Settings.ACTION_SETTINGS)) {
			ShadowBuild.setManufacturer(maker)
			start().apply { click("Next"); click(tutorial_open_settings) }
			assertEquals(screen, started().action)
		}
		// The loop left the maker at google, so with developer options off the third slide is the
		// general mock one.
		val t = start().apply { click("Next"); click("Next"); click(tutorial_open_developer_options) }
		assertEquals(Settings.ACTION_SETTINGS, started().action)
		devOptions(1)
		// The same button now opens developer settings, so its target is chosen at click time from
		// the current setting.
		t.click(tutorial_open_developer_options)
		assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, started().action)
	}

	@Test
	fun doneNeedsMockLocationApp() {
		devOptions(1)
		val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
		// MODE_ERRORED for OPSTR_MOCK_LOCATION means this app is not allowed as the mock location
		// provider.
		ops.setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
		val t = walk(tutorial_intro_text, tutorial_mock_general)
		t.click("Done")
		assertEquals(t.getString(step_not_completed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
		assertFalse(t.isFinishing)
		ops.setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
		t.click("Done")
		assertEquals(PlacePickerActivity::class.java.name, started().component?.className)
		assertTrue(t.isFinishing)
	}
}
