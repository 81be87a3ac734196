/*
 * Checks the hand-written Parcel rules of the map types and the binder proxies. parcel builds a
 * header-framed object led by an unknown field, showing that the creators read by field id and
 * skip ids they do not know. Remote is a Binder that enforces the interface token, records each
 * transaction code with a copy of its arguments and answers with a settable reply; the proxy tests
 * compare what it recorded with the calls made.
 */
package com.g_c.fakesnapmap

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import app.maps.CameraIdleListenerWrapper
import app.maps.internal.MapDelegateProxy
import app.maps.internal.MapFragmentProxy
import app.maps.parcel.MapStyleOptions
import app.maps.parcel.RemoteFailureException
import app.util.SafeParcel.*
import app.wrapper.ObjectWrapper.wrap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapParcelRulesTest {
	private fun parcel(fields: Parcel.() -> Unit) = Parcel.obtain().apply {
		// The offset that beginHeader returns is what finishHeader needs to complete the header
		// once all fields are written.
		val start = beginHeader(this, 20293)
		// Each object starts with a field of unknown id 9 that the creators must skip.
		writeInt(8 shl 16 or 9)
		writeLong(7)
		fields()
		finishHeader(this, start)
		setDataPosition(0)
	}

	@Test
	fun creatorsReadFieldIdsAndSkipUnknown() {
		// Fields are written in descending id order, so a creator that read by position would swap
		// them; id 2 is latitude 1.5 and id 3 is longitude 2.5.
		val here = LatLng.CREATOR.createFromParcel(parcel { writeDouble(this, 3, 2.5); writeDouble(this, 2, 1.5) })
		val camera = CameraPosition.CREATOR.createFromParcel(parcel {
			writeFloat(this, 5, 90f); writeFloat(this, 4, 30f); writeFloat(this, 3, 12f); writeParcelable(this, 2, here, 0)
		})
		val bounds = LatLngBounds.CREATOR.createFromParcel(parcel { writeParcelable(this, 3, LatLng(9.0, 0.0), 0); writeParcelable(this, 2, here, 0) })
		assertEquals(listOf(1.5, 2.5, 1.5, 12f, 30f, 90f, 1.5, 9.0), listOf(here.latitude, here.longitude, camera.target.latitude,
			camera.zoom, camera.tilt, camera.bearing, bounds.southwest.latitude, bounds.northeast.latitude))
		assertEquals("[]", MapStyleOptions.CREATOR.createFromParcel(parcel { writeString(this, 2, "[]", false) }).json)
	}

	@Test
	fun misSizedFieldsAndNullJsonFail() {
		// A four-byte float where a double is expected, and the reverse on the next line, must
		// fail rather than be read at the wrong width.
		assertThrows(IllegalArgumentException::class.java) { LatLng.CREATOR.createFromParcel(parcel { writeFloat(this, 2, 1f) }) }
		assertThrows(IllegalArgumentException::class.java) { CameraPosition.CREATOR.createFromParcel(parcel { writeDouble(this, 3, 1.0) }) }
		// With no field 2 the json stays null, and creation throws NullPointerException.
		assertThrows(NullPointerException::class.java) { MapStyleOptions.CREATOR.createFromParcel(parcel {}) }
	}

	private class Remote(val descriptor: String) : Binder() {
		val codes = mutableListOf<Int>()
		val args = mutableListOf<Parcel>()
		var answer: Parcel.() -> Unit = { writeNoException() }

		override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
			data.enforceInterface(descriptor)
			codes += code
			// The arguments after the interface token are copied into a parcel of their own and
			// rewound, so the test can read them after the call.
			args += Parcel.obtain().apply { appendFrom(data, data.dataPosition(), data.dataAvail()); setDataPosition(0) }
			reply.answer()
			return true
		}
	}

	private val internal = "com.google.android.gms.maps.internal."

	@Test
	fun mapDelegateCodesAndArguments() {
		val remote = Remote(internal + "IGoogleMapDelegate")
		val map = MapDelegateProxy(remote)
		val update = wrap(1)
		val idle = CameraIdleListenerWrapper(null)
		map.moveCamera(update, null)
		map.setMapType(4)
		map.setOnCameraIdleListener(idle)
		// The 1 written ahead of the CameraPosition marks the object as present before its
		// contents.
		remote.answer = { writeNoException(); writeInt(1); CameraPosition(LatLng(1.0, 2.0), 3f, 0f, 0f).writeToParcel(this, 0) }
		assertEquals(3f, map.cameraPosition.zoom)
		remote.answer = { writeNoException(); writeInt(4) }
		assertEquals(4, map.mapType)
		// The codes follow call order: moveCamera 6, setMapType 16, setOnCameraIdleListener 99,
		// the cameraPosition read 1, the mapType read 15.
		assertEquals(listOf(6, 16, 99, 1, 15), remote.codes)
		val (move, type, listener) = remote.args
		assertEquals(listOf(update, null, 4, idle), listOf(move.readStrongBinder(), move.readStrongBinder(), type.readInt(), listener.readStrongBinder()))
	}

	@Test
	fun fragmentProxyCodesAndArguments() {
		val remote = Remote(internal + "IMapFragmentDelegate")
		val fragment = MapFragmentProxy(remote)
		val (activity, inflater, container) = listOf(wrap(1), wrap(2), wrap(3))
		val saved = Bundle().apply { putInt("k", 5) }
		fragment.initialize(activity, null, saved)
		fragment.onCreate(saved)
		fragment.onStart(); fragment.onResume(); fragment.onPause(); fragment.onStop(); fragment.onDestroy(); fragment.onLowMemory()
		remote.answer = { writeNoException(); writeStrongBinder(container) }
		assertEquals(container, fragment.onCreateView(inflater, container, saved))
		// In call order: initialize 2, onCreate 3, onStart 7, onResume 5, onPause 6, onStop 15,
		// onDestroy 8, onLowMemory 9, onCreateView 4.
		assertEquals(listOf(2, 3, 7, 5, 6, 15, 8, 9, 4), remote.codes)
		val init = remote.args[0]
		// The null second argument is written as 0, and the present Bundle as 1 followed by its
		// contents.
		assertEquals(listOf(activity, 0, 1, 5), listOf(init.readStrongBinder(), init.readInt(), init.readInt(), init.readBundle()!!.getInt("k")))
		val view = remote.args[8]
		assertEquals(listOf(inflater, container, 1, 5), listOf(view.readStrongBinder(), view.readStrongBinder(), view.readInt(), view.readBundle()!!.getInt("k")))
	}

	@Test
	fun remoteFailuresReachTheCaller() {
		val remote = Remote(internal + "IGoogleMapDelegate")
		remote.answer = { writeException(SecurityException("denied")) }
		assertThrows(SecurityException::class.java) { MapDelegateProxy(remote).mapType }
		// A RemoteException thrown by the binder reaches the caller wrapped as
		// RemoteFailureException, while an exception written into the reply is rethrown as itself.
		remote.answer = { throw RemoteException("gone") }
		assertThrows(RemoteFailureException::class.java) { MapDelegateProxy(remote).setMapType(1) }
	}
}
