// Stands in for AppIntro of the AppIntro library (com.github.appintro), which no registry here
// serves: an activity that shows slides one at a time with Skip, Next and Done buttons.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class AppIntro : AppCompatActivity() {
	private companion object {
		const val KEY_INDEX = "appintro.index"
		const val KEY_CONTAINER = "appintro.container"
	}

	/** When true the system back button does nothing; otherwise it goes to the previous slide. */
	var isSystemBackButtonLocked = false

	/** Kept for the caller; it changes nothing here. */
	var isWizardMode = false

	private val slides = mutableListOf<Fragment>()
	private var index = 0
	private var started = false
	private var containerId = 0
	private lateinit var skipButton: Button
	private lateinit var nextButton: Button
	private lateinit var doneButton: Button

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		index = savedInstanceState?.getInt(KEY_INDEX) ?: 0
		// A recreated activity reuses the old container id, as the restored slide is attached to it.
		containerId = savedInstanceState?.getInt(KEY_CONTAINER)?.takeIf { it != 0 } ?: View.generateViewId()

		val container = FrameLayout(this).apply { id = containerId }
		skipButton = Button(this).apply {
			text = "Skip"
			setOnClickListener { onSkipPressed(currentFragment()) }
		}
		nextButton = Button(this).apply {
			text = "Next"
			setOnClickListener { showSlide(index + 1) }
		}
		doneButton = Button(this).apply {
			text = "Done"
			setOnClickListener { onDonePressed(currentFragment()) }
		}
		val bar = LinearLayout(this).apply {
			orientation = LinearLayout.HORIZONTAL
			gravity = Gravity.CENTER_VERTICAL
			addView(skipButton)
			addView(View(this@AppIntro), LinearLayout.LayoutParams(0, 0, 1f))
			addView(nextButton)
			addView(doneButton)
		}
		setContentView(LinearLayout(this).apply {
			orientation = LinearLayout.VERTICAL
			addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
			addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
		})

		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				when {
					isSystemBackButtonLocked -> Unit
					index > 0 -> showSlide(index - 1)
					else -> finish()
				}
			}
		})
	}

	/** Shows the first slide (or the one shown before recreation) once the subclass has added them. */
	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		started = true
		if (slides.isNotEmpty()) showSlide(index.coerceIn(0, slides.size - 1)) else updateButtons()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt(KEY_INDEX, index)
		outState.putInt(KEY_CONTAINER, containerId)
	}

	fun addSlide(fragment: Fragment) {
		slides.add(fragment)
		if (started) {
			if (slides.size == 1) showSlide(0) else updateButtons()
		}
	}

	/** Called when Skip is pressed, with the slide shown. */
	open fun onSkipPressed(currentFragment: Fragment?) {}

	/** Called when Done is pressed on the last slide, with the slide shown. */
	open fun onDonePressed(currentFragment: Fragment?) {}

	private fun currentFragment(): Fragment? = slides.getOrNull(index)

	private fun showSlide(newIndex: Int) {
		if (newIndex !in slides.indices) return
		index = newIndex
		supportFragmentManager.beginTransaction().replace(containerId, slides[newIndex]).commitNow()
		updateButtons()
	}

	private fun updateButtons() {
		val last = index >= slides.size - 1
		nextButton.visibility = if (last) View.GONE else View.VISIBLE
		doneButton.visibility = if (last) View.VISIBLE else View.GONE
	}
}
