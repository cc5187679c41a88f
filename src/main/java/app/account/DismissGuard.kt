/*
 * Forwards a dismiss request to onDismiss only when suppressDismiss is false.
 */
package app.account

class DismissGuard(
    val suppressDismiss: Boolean,
    val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!suppressDismiss) {
            onDismiss()
        }
    }
}
