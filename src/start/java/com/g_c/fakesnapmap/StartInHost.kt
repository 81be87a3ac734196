/*
 * Drives the app one activity at a time under Robolectric, starting from the launcher intent and
 * feeding each next started intent back into the loop. Each pass builds the activity, answers any
 * permission request as granted, lets pending work run and then saves the screen. The loop ends
 * after five screens, or when no started intent names a component.
 */
package com.g_c.fakesnapmap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app in Robolectric the way the launcher does, taps Allow on the location prompt,
 * follows each activity it starts and saves a PNG of each screen under target/screens.
 * Run: mvn -B test -Dtest=StartInHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartInHost {

	@Test
	fun start() {
		val app = RuntimeEnvironment.getApplication()
		var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, NavigatorActivity::class.java)
		var screen = 1
		while (intent != null && screen <= 5) {
			@Suppress("UNCHECKED_CAST")
			val type = Class.forName(intent.component!!.className) as Class<Activity>
			// setup() runs create, start, postCreate and resume, so a prompt the activity raises
			// on start has already been requested when the next line reads it.
			val activity = Robolectric.buildActivity(type, intent).setup().get()
			val request = shadowOf(activity).lastRequestedPermission
			if (request != null) {
				// The grant goes to the shadow app first, so permission checks made inside the
				// result callback already see it.
				shadowOf(app).grantPermissions(*request.requestedPermissions)
				activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
					IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
			}
			// The sleep gives work off the main thread time to post back before idle runs
			// everything queued on the main looper.
			Thread.sleep(500)
			shadowOf(Looper.getMainLooper()).idle()
			save(activity, "${screen++}-${type.simpleName}")
			// The permission prompt is recorded as a started activity too: follow the app's own screens.
			intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }
		}
	}

	private fun save(activity: Activity, name: String) {
		val view = activity.window.decorView
		// A view not yet laid out has zero size, and Bitmap.createBitmap rejects zero, so each
		// side is raised to at least one pixel.
		val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
		view.draw(Canvas(bitmap))
		val file = File("target/screens/$name.png")
		file.parentFile.mkdirs()
		FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("screen: $file")
	}
}
