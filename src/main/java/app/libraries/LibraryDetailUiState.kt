/*
 * Holds the detail screen's loading flag, loaded library and error message.
 */
package app.libraries

import com.teltara.partnerapp.core.network.model.Library

data class LibraryDetailUiState(
    val isLoading: Boolean = false,
    val library: Library? = null,
    val error: String? = null,
)
