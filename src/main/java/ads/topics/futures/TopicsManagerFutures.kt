package ads.topics.futures

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class TopicsManagerFutures {

    // Since getTopics is a suspending function, it makes sense to launch it in its own coroutine
    // asListenableFuture then converts that coroutine reference to one that Java respects.
    class Api33Ext4JavaImpl(private val mTopicsManager: TopicsManager) : TopicsManagerFutures() {
        /**
         * The coroutine runs on the main dispatcher in a scope nothing else cancels. The future
         * completes with the response or with what getTopics throws, and cancelling the future
         * cancels the coroutine.
         */
        fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            //start the job for getting the topics response in a new coroutine.
            val topicsJob =
                CoroutineScope(Dispatchers.Main).async { mTopicsManager.getTopics(request) }
            //Java has no clue what is this suspended function. So it cant grab the result from it
            //So it will transform it into a Future entity
            return topicsJob.asListenableFuture()
        }
    }
}
