package app.offline

import O.u_2
import O.v_2
import a3.q_2
import android.graphics.Typeface
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.common.internal.G_2
import com.google.android.gms.internal.firebase_auth_api.zzadg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import e3.T_2
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val TAG = "SessionLifecycleClient"

/**
 * Queues messages for the bound service, up to 20 at a time.
 * When the queue is full, any new messages added via [enqueue] will be dropped.
 */
class ResponseSink(
    private val context: CoroutineContext
) {

    private val queue: LinkedBlockingDeque<Message> = LinkedBlockingDeque(20)

    val connection = T_2(this, 0)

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
                        // With no bound service nothing is sent, and the drained messages are
                        // lost.
                        service?.send(latest)
                    } catch (e: RemoteException) {
                        Log.e(TAG, "Failed to send message ${latest.what} (${e.message})")
                    }
                }
        }
    }

    private fun List<Message>.findLatestMessage(typeOfMessage: Int): Message? {
        // Picks the newest by when; on ties maxByOrNull keeps the earliest in the list.
        return filter { it.what == typeOfMessage }.maxByOrNull { it.`when` }
    }
}

/**
 * Refreshes the Recaptcha Enterprise config and fetches a new token when a call failed with an
 * invalid token; otherwise passes the task on.
 */
class RecaptchaRetryContinuation(
    private val tenantId: String?,
    private val recaptchaCall: q_2,
    private val action: RecaptchaAction,
    private val retry: r2.b_2
) : Continuation<Any?, Task<Any?>> {

    override fun then(task: Task<Any?>): Task<Any?> {
        // Only failures flagged by zzadg.zzc get a new call; successes and other failures return
        // unchanged.
        if (!task.isSuccessful) {
            val exception = task.exception
            G_2.h(exception)
            if (zzadg.zzc(exception)) {
                if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                    Log.i(
                        "RecaptchaCallWrapper",
                        "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant $tenantId"
                    )
                }
                // Calls recaptchaCall.j again and chains retry onto its result.
                return recaptchaCall.j(tenantId, true, action).continueWithTask(retry)
            }
        }
        return task
    }
}

/** Index of emoji codepoints built from a metadata list. */
class EmojiMetadataIndex(val typeface: Typeface, val metadataList: P.b_2) {

    val rootNode: u_2 = u_2(1024)

    val emojiCharArray: CharArray

    init {
        // Length of the metadata vector, 0 when the list has none
        val listOffset = metadataList.b(6)
        // A zero offset means the vector field is absent.
        val listLength = if (listOffset != 0) {
            val position = listOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        // Two chars per entry, since a codepoint above U+FFFF takes a surrogate pair.
        emojiCharArray = CharArray(listLength * 2)

        val countOffset = metadataList.b(6)
        val count = if (countOffset != 0) {
            val position = countOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        // count is read the same way as listLength, so index*2 stays within emojiCharArray.
        for (index in 0 until count) {
            val rasterizer = v_2(this, index)
            val item = rasterizer.c()
            val codepointOffset = item.b(4)
            val codepoint =
                if (codepointOffset != 0) (item.d as ByteBuffer).getInt(codepointOffset + item.a) else 0
            // Writes at index*2; a codepoint in the BMP fills one char and leaves the next one
            // zero.
            Character.toChars(codepoint, emojiCharArray, index * 2)
            // Throws IllegalArgumentException for a length of zero or less, which would make b() -
            // 1 negative.
            require(rasterizer.b() > 0) { "invalid metadata codepoint length" }
            rootNode.a(rasterizer, 0, rasterizer.b() - 1)
        }
    }
}
