/*
 * Checks that TopicsManagerFutures.Api33Ext4JavaImpl makes getTopicsAsync mirror the suspending
 * TopicsManager.getTopics. A returned response completes the future, and a thrown exception fails
 * it with that same exception as the ExecutionException's cause. Cancelling the future must also
 * cancel the suspended call. futureOf wraps a lambda in an anonymous TopicsManager, and the main
 * looper is idled before results are read so the calls have run.
 */
package com.g_c.fakesnapmap

import ads.topics.futures.TopicsManagerFutures
import android.os.Looper
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class TopicsManagerFuturesTest {
	@Test
	fun futureFollowsTheCall() {
		val request = GetTopicsRequest("sdk")
		val response = GetTopicsResponse(listOf(Topic(1, 2, 3)))
		val looper = shadowOf(Looper.getMainLooper())
		fun futureOf(answer: suspend (GetTopicsRequest) -> GetTopicsResponse) =
			TopicsManagerFutures.Api33Ext4JavaImpl(object : TopicsManager() {
				override suspend fun getTopics(request: GetTopicsRequest) = answer(request)
			}).getTopicsAsync(request)

		// The identity check means the response comes back only if the exact request object was
		// passed through.
		val answered = futureOf { if (it === request) response else error("other request") }
		val error = IllegalStateException("no topics")
		val failed = futureOf { throw error }
		var cancelled = false
		// The finally block runs only when the suspended call is cancelled, so the flag proves the
		// cancel reached it.
		val pending = futureOf { try { awaitCancellation() } finally { cancelled = true } }
		looper.idle()
		assertSame(response, answered.get())
		assertSame(error, assertThrows(ExecutionException::class.java) { failed.get() }.cause)
		assertFalse(pending.isDone)
		pending.cancel(true)
		// Idling again lets the cancellation reach the suspended call before the flag is checked.
		looper.idle()
		assertTrue(cancelled)
	}
}
