package app.common

/**
 * The onSuccess handed to PostViewModel.submit after a removal. Kind 8, the only kind used, does
 * nothing: submit itself reloads the page after a success.
 */
class ResultCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
