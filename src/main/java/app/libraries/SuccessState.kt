/*
 * Success state of the library form, and LibraryEditContent reacts by calling onSaved.
 */
package app.libraries

import com.teltara.partnerapp.core.network.model.Library

data class SuccessState(val library: Library) : LibraryFormUiState() {
    override fun toString(): String = "Success(library=$library)"
}
