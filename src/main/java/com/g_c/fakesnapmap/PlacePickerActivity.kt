/*
 * Builds the place picker screen. onCreate wires the views, the favourites store, the click
 * listeners, billing, ads and a service check, then asks MapFragment for the map. onMapReady
 * registers the camera listeners and moves the camera to a saved point or to the device's last
 * known position. Listener classes in app.listeners receive this activity and use its public
 * fields, such as map, placeName and the text views. Saved position, zoom and map type live in the
 * prefs file, with doubles kept as raw long bits.
 */
package com.g_c.fakesnapmap

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.internal.binder.BaseStub
import app.listeners.AdEventNoOpListener
import app.listeners.AdLoadListener
import app.listeners.BillingResultLogger
import app.listeners.BillingSetupListener
import app.listeners.CameraIdleListener
import app.listeners.CameraMoveStartedListener
import app.listeners.DismissClickListener
import app.listeners.EnableLocationClickListener
import app.listeners.FavoriteToggleListener
import app.listeners.FavoritesDialogListener
import app.listeners.LocationPermissionClickListener
import app.listeners.LocationPermissionListener
import app.listeners.MapTypeToggleListener
import app.listeners.NoOpDialogListener
import app.listeners.PermissionSettingsListener
import app.listeners.TurnOffListener
import app.maps.GoogleMap
import app.maps.MapFragment
import app.maps.internal.CameraUpdateCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.review.ReviewInfo
import com.sackcentury.shinebuttonlib.ShineButton
import io.paperdb.Paper

/**
 * The map screen: the point under the centre marker is the place shown in the panel, kept as a
 * favourite, or set as the fake GPS position.
 */
class PlacePickerActivity : AppCompatActivity() {

	/**
	 * Set only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var map: GoogleMap
	/**
	 * Null at start; onCreate skips the interstitial load entirely when the bought flag is set.
	 */
	@JvmField var interstitialAd: d.d.b.b.a.k0.c_2? = null
	lateinit var adRequest: d.d.b.b.a.f_2
	lateinit var billingClient: d.a.a.a.c_2
	@JvmField val skuList = arrayListOf("cancel_ads")
	/**
	 * Must be assigned before ReviewInfoListener runs, which throws if it is not.
	 */
	lateinit var reviewManager: d.d.b.d.a.e.f_2
	/**
	 * Written by ReviewInfoListener whenever a request succeeds, possibly with null.
	 */
	@JvmField var reviewInfo: ReviewInfo? = null
	@JvmField var placeName = ""
	@JvmField var placeAddress = ""
	@JvmField var addresses: MutableList<Address>? = null
	// -1.0 means no position yet.
	@JvmField var initialLatitude = -1.0
	@JvmField var initialLongitude = -1.0
	lateinit var placeNameTextView: TextView
	lateinit var placeAddressTextView: TextView
	lateinit var placeCoordinatesTextView: TextView
	lateinit var placeProgressBar: ProgressBar
	lateinit var shineButton: ShineButton
	lateinit var favoritesFab: FloatingActionButton
	lateinit var markerImage: ImageView
	/**
	 * Private, so listener classes get it as an argument, as EnableLocationClickListener does.
	 */
	private lateinit var prefs: SharedPreferences

	companion object {
		const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
	}

	/** The renderer calls code 1 when a camera move has finished. */
	class HideProgressCallback(private val activity: PlacePickerActivity) :
		BaseStub("com.google.android.gms.maps.internal.ICancelableCallback"), CameraUpdateCallback {
		/**
		 * Every camera move started from this screen passes a new instance of this callback.
		 */
		override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
			// Other codes return false so BaseStub falls back to Binder's own handling.
			if (code != 1) return false
			// INVISIBLE rather than GONE, so the panel keeps the bar's layout space.
			activity.placeProgressBar.visibility = View.INVISIBLE
			// Writes the success marker that the calling side's readException expects.
			reply.writeNoException()
			return true
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must come before the findViewById calls below; without the layout they return null, and
		// assigning null to the non-null properties throws.
		setContentView(R.layout.activity_place_picker)
		prefs = getSharedPreferences("prefs", MODE_PRIVATE)
		markerImage = findViewById(R.id.marker)
		placeNameTextView = findViewById(R.id.place_name)
		placeAddressTextView = findViewById(R.id.place_address)
		placeCoordinatesTextView = findViewById(R.id.place_coordinates)
		placeProgressBar = findViewById(R.id.place_progress)
		shineButton = findViewById(R.id.favorite_button)
		favoritesFab = findViewById(R.id.favorites_button)

		// Paper.init must run before any Paper.book() call.
		Paper.init(this)
		// On first start an empty list is written, so the !! read below cannot fail.
		if (Paper.book().read<List<String>>("favorites") == null) {
			Paper.book().write("favorites", ArrayList<String>())
		}
		// Shown only when at least one favourite is stored; otherwise the button keeps its layout
		// visibility.
		if (Paper.book().read<List<String>>("favorites")!!.isNotEmpty()) {
			favoritesFab.visibility = View.VISIBLE
		}
		favoritesFab.setOnClickListener(FavoritesDialogListener(this))
		shineButton.setOnClickListener(FavoriteToggleListener(this))
		findViewById<View>(R.id.map_type_button).setOnClickListener(MapTypeToggleListener(this))
		findViewById<View>(R.id.my_location_button).setOnClickListener(LocationPermissionClickListener(this))
		// Asks for confirmation first; EnableLocationClickListener runs only on the positive
		// button and gets prefs as an argument.
		findViewById<View>(R.id.set_location_button).setOnClickListener {
			MaterialAlertDialogBuilder(this, R.style.Theme_MyApp_Dialog_Alert)
				.setTitle(R.string.set_location_title)
				.setMessage(R.string.set_location_message)
				.setPositiveButton(R.string.set_location, EnableLocationClickListener(this, prefs))
				.setNegativeButton(R.string.cancel, DismissClickListener.instance)
				.show()
		}
		// getRunningServices is deprecated but still lists the app's own services, which is all
		// this check needs.
		@Suppress("DEPRECATION")
		val running = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).getRunningServices(Int.MAX_VALUE)
			.any { it.service.className == ExampleService::class.java.name }
		// The turn-off button appears only while ExampleService is running; otherwise it keeps its
		// layout visibility.
		if (running) {
			findCachedView(R.id.turn_off_button).visibility = View.VISIBLE
			setupTurnOffButton()
		}

		// Purchase updates from the billing client are routed to onPurchasesUpdated.
		billingClient = d.a.a.a.d_2(this) { result, purchases -> onPurchasesUpdated(result, purchases) }
		billingClient.g(BillingSetupListener(this))

		MobileAds.initialize(this, AdEventNoOpListener.instance)
		adRequest = d.d.b.b.a.f_2(d.d.b.b.a.f_2.a())
		// Once bought is stored, no interstitial is requested, and interstitialAd stays null
		// unless set elsewhere.
		if (!prefs.getBoolean("bought", false)) {
			d.d.b.b.a.k0.c_2.load(this, AD_UNIT_ID, adRequest, AdLoadListener(this))
		}

		(supportFragmentManager.findFragmentById(R.id.map) as MapFragment).getMapAsync { onMapReady(it) }
	}

	/**
	 * Stores the map first, because the camera listeners and goToCurrentLocation read map.
	 */
	private fun onMapReady(googleMap: GoogleMap) {
		map = googleMap
		// Both listeners only carry this activity; GoogleMap wraps each in a binder stub before
		// sending it to the delegate.
		map.setOnCameraMoveStartedListener(CameraMoveStartedListener(this))
		map.setOnCameraIdleListener(CameraIdleListener(this))
		// The map opens where the last fake location was set.
		if (prefs.contains("latitude")) {
			// The map type is restored only in this branch, with 1 as the default when none was
			// stored.
			map.mapType = prefs.getInt("maptype", 1)
			// Double.fromBits reverses the toRawBits encoding of putDoublePref, giving back
			// exactly the stored double.
			val saved = LatLng(Double.fromBits(prefs.getLong("latitude", 0)), Double.fromBits(prefs.getLong("longitude", 0)))
			// Zoom falls back to 18 when none was stored; HideProgressCallback hides the progress
			// bar when the move ends.
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(saved, prefs.getFloat("zoom", 18f)), HideProgressCallback(this))
		} else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// With no saved point and no permission neither branch runs, and the camera is not
			// moved.
			goToCurrentLocation()
		}
	}

	/** A new purchase is acknowledged, and from then on no ads are loaded. */
	private fun onPurchasesUpdated(result: d.a.a.a.g_2, purchases: List<com.android.billingclient.api.Purchase>?) {
		// A nonzero result code or a missing list ends here with nothing changed.
		if (result.a_4 != 0 || purchases == null) return
		for (purchase in purchases) {
			if (purchase.a() != 1) continue
			if (!purchase.c()) {
				val client = billingClient as d.a.a.a.d_2
				// The request's result goes only to BillingResultLogger; the bought flag below is
				// set whether or not the request succeeds.
				client.f(d.a.a.a.b0(client, d.a.a.a.a(purchase.b()), BillingResultLogger.instance), 30000L,
					d.a.a.a.c0(BillingResultLogger.instance), client.b())
			}
			// Written once per counted purchase; repeats are harmless because the value is always
			// true.
			prefs.edit().putBoolean("bought", true).apply()
			findCachedView(R.id.remove_ads_button).visibility = View.GONE
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Results for any other request code are ignored after super has seen them.
		if (requestCode != 99) return
		// An empty result array, which Android returns when the request is interrupted, counts as
		// a denial.
		if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// Returns here so the explanation dialog below appears only on denial.
			goToCurrentLocation()
			return
		}
		val builder = MaterialAlertDialogBuilder(this, R.style.Theme_MyApp_Dialog_Alert).setTitle(R.string.grant_permission_title)
		// Without a rationale the user chose not to be asked again: only the settings screen can grant it.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			builder.setMessage(R.string.grant_permission_message).setPositiveButton(R.string.grant, LocationPermissionListener(this))
		} else {
			builder.setMessage(R.string.grant_permission_message_settings).setPositiveButton(R.string.settings, PermissionSettingsListener(this))
		}
		builder.setNegativeButton(R.string.cancel, NoOpDialogListener.INSTANCE).show()
	}

	/**
	 * Each call runs findViewById again; no view is kept.
	 */
	fun findCachedView(id: Int): View = findViewById(id)

	fun startLocationService(input: Array<String>) {
		// On Android 8.0 and later, startForegroundService requires ExampleService to call
		// startForeground soon after it starts; the input array travels as the inputExtra string
		// array extra.
		ContextCompat.startForegroundService(this, Intent(this, ExampleService::class.java).putExtra("inputExtra", input))
	}

	/** SharedPreferences has no double, so the value is stored as its long bits. */
	fun putDoublePref(editor: SharedPreferences.Editor, key: String, value: Double): SharedPreferences.Editor =
		editor.putLong(key, value.toRawBits())

	/** The place name is the address line up to its first comma. */
	fun splitByComma(address: String): String = address.substringBefore(",")

	/**
	 * A comma decimal becomes a dot, then everything but digits, dots and minus signs is dropped;
	 * for example "-12,5 °" gives "-12.5".
	 */
	fun cleanCoordinate(text: String): String = text.replace(",", ".").filter { it.isDigit() || it == '.' || it == '-' }

	/** Moves the camera to the newest last known position of any enabled provider. */
	fun goToCurrentLocation() {
		val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
		// Only enabled providers are asked. Those without a cached fix drop out through
		// mapNotNull, and the newest fix by time wins. If none has a fix, the function returns
		// without moving the camera.
		val location = locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }
			.maxByOrNull { it.time } ?: return
		// Zoom 18 matches the default used for the saved point in onMapReady.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 18f), HideProgressCallback(this))
	}

	fun setupTurnOffButton() {
		// TurnOffListener receives this activity; onCreate calls this when ExampleService is
		// already running.
		findCachedView(R.id.turn_off_button).setOnClickListener(TurnOffListener(this))
	}
}
