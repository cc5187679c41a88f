package app.offline

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "SessionLifecycleClient"

/** Data access object for cached responses. */
@Dao
interface ResponseCache {

    /**
     * Returns the response cached under [key].
     *
     * @return The cached response, or null if there is none.
     */
    @Query("SELECT * FROM cached_responses WHERE `key` = :key")
    suspend fun getCachedResponse(key: String): CachedResponse?

    /**
     * Removes all cached responses from the table.
     */
    @Query("DELETE FROM cached_responses")
    suspend fun clear()

    /**
     * Keeps only the [keep] most recently saved responses.
     */
    @Query("DELETE FROM cached_responses WHERE `key` NOT IN (SELECT `key` FROM cached_responses ORDER BY savedAt DESC LIMIT :keep)")
    suspend fun trim(keep: Int)

    /**
     * Stores the given response, replacing any response with the same key.
     *
     * @param response The response to store.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun cache(response: CachedResponse)
}

/**
 * Queues messages for the bound service, up to 20 at a time.
 * When the queue is full, any new messages added via [enqueue] will be dropped.
 */
class ResponseSink(
    private val context: CoroutineContext
) {

    private val queue: LinkedBlockingDeque<Message> = LinkedBlockingDeque(20)

    val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, serviceBinder: IBinder?) {
            service = Messenger(serviceBinder)
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            service = null
        }
    }

    /** Messenger of the bound service. */
    var service: Messenger? = null

    /**
     * Tries to enqueue the [message] into the [queue].
     *
     * @param message The message to add.
     */
    fun enqueue(message: Message) {
        // offer never blocks; when 20 messages are already queued, this message is dropped.
        if (queue.offer(message)) {
            Log.d(TAG, "Queued message ${message.what}. Queue size ${queue.size}")
        } else {
            Log.d(TAG, "Failed to enqueue message ${message.what}. Dropping.")
        }
    }

    /**
     * Takes all queued messages, adds a new one with [messageCode] and sends them to the
     * [service] in the background.
     */
    fun sendMessage(messageCode: Int) {
        // Store
        val toSend = mutableListOf<Message>()
        // Empties the queue, so messages enqueued afterwards wait for the next call.
        queue.drainTo(toSend)

        // Send
        val message = Message.obtain(null, messageCode, 0, 0)
        toSend.add(message)
        CoroutineScope(context).launch {
            // Sends only the newest message of each what code, in order of first appearance; older
            // duplicates are discarded.
            toSend.map { it.what }.distinct()
                .mapNotNull { toSend.findLatestMessage(it) }
                .forEach { latest ->
                    try {
                        // With no bound service the message goes back into the queue for the
                        // next call.
                        service?.send(latest) ?: enqueue(latest)
                    } catch (e: RemoteException) {
                        Log.e(TAG, "Failed to send message ${latest.what} (${e.message})")
                        enqueue(latest)
                    }
                }
        }
    }

    private fun List<Message>.findLatestMessage(typeOfMessage: Int): Message? {
        // Picks the newest by when; on ties maxByOrNull keeps the earliest in the list.
        return filter { it.what == typeOfMessage }.maxByOrNull { it.`when` }
    }
}
