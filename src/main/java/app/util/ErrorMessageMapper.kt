package app.util

import androidx.compose.runtime.Composable
import java.io.IOException
import retrofit2.HttpException

/** Turns a failed call's exception into the text shown to the user. */
object ErrorMessageMapper {
    fun toMessage(e: Throwable): String = when (e) {
        is IOException -> "Internet chahiye — connection check karein."
        is HttpException -> when (e.code()) {
            401, 403 -> "Session khatam ho gaya — dobara login karein."
            404 -> "Nahi mila (404)."
            in 500..599 -> "Server mein dikkat hai (${e.code()}). Thodi der baad try karein."
            else -> "Request fail hui (${e.code()})."
        }
        else -> e.message ?: "Kuch galat ho gaya. Dobara try karein."
    }

    fun messageFor(e: Throwable): String = toMessage(e)

    fun messageOf(e: Throwable): String = toMessage(e)

    fun map(e: Throwable): String = toMessage(e)

    fun toUserMessage(e: Throwable): String = toMessage(e)

    /** The scaffold's hook for app-wide errors; nothing in the app publishes any yet. */
    @Composable
    fun ObserveErrors() {
    }
}
