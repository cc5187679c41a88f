/*
 * Turns callback-based results into a suspended coroutine. One instance serves as either a
 * Retrofit Callback or a Play services Task listener. Each outcome resumes the given continuation
 * with a value, an exception or a cancellation.
 */
package app.network

import app.api.LibraryApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeCallback(
    private val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Any?>, Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val isSuccessful = response.isSuccessful
        if (isSuccessful) {
            val body = response.body()
            // A 2xx response with no body is reported as KotlinNullPointerException, not as a null
            // result. The message names the API interface and the method, read from the request's
            // Invocation tag.
            if (body == null) {
                val invocation = call.request().tag(Invocation::class.java)!!
                val name = LibraryApi::class.java.name
                val message = "Response from $name.${invocation.method().name} was null but response body type was declared as non-null"
                continuation.resumeWithException(KotlinNullPointerException(message))
            } else {
                continuation.resume(body)
            }
        } else {
            // Non-2xx status codes become HttpException, which keeps the response for the caller
            // to inspect.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        this.continuation.resumeWithException(t)
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception == null) {
            val isCanceled = task.isCanceled
            // A canceled task that has no exception cancels the coroutine instead of resuming it
            // with a null result.
            if (isCanceled) {
                continuation.cancel(null)
            } else {
                val s = task.result
                continuation.resume(s)
            }
        } else {
            this.continuation.resumeWithException(exception)
        }
    }
}
