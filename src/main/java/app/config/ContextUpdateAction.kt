/*
 * When invoked, passes the context and the update's apkUrl to openUpdateLink; every kind value
 * makes that same call.
 */
package app.config

import android.content.Context

/** Opens the link of an available update. */
class ContextUpdateAction(
    val context: Context,
    val update: UpdatePolicy,
    val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> openUpdateLink(context, update.apkUrl)
            else -> openUpdateLink(context, update.apkUrl)
        }
    }
}
