/*
 * Failure state of the library form, passed to MessageSnackbarEffect.
 */
package app.libraries

data class ErrorState(val message: String) : LibraryFormUiState() {
    override fun toString(): String = "Error(message=$message)"
}
