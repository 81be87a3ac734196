// Stands in for AppIntroCustomLayoutFragment of the AppIntro library (com.github.appintro), which
// no registry here serves: a wizard slide that shows one layout resource.
package com.github.appintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

class AppIntroCustomLayoutFragment : Fragment() {
	companion object {
		private const val ARG_LAYOUT = "layoutResId"

		/** A slide showing [layoutResId]; the id is kept in the arguments so it survives recreation. */
		@JvmStatic
		fun newInstance(@LayoutRes layoutResId: Int): AppIntroCustomLayoutFragment =
			AppIntroCustomLayoutFragment().apply {
				arguments = Bundle().apply { putInt(ARG_LAYOUT, layoutResId) }
			}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false)
}
