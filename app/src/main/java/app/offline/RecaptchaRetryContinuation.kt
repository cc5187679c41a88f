package app.offline

import a3.q_2
import android.util.Log
import com.google.android.gms.common.internal.G_2
import com.google.android.gms.internal.firebase_auth_api.zzadg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction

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
