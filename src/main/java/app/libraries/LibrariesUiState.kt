/*
 * Screen state for the library list: loading flag, rows and error text.
 */
package app.libraries

import com.teltara.partnerapp.core.network.model.Library

data class LibrariesUiState(
    val isLoading: Boolean = false,
    val libraries: List<Library> = emptyList(),
    val error: String? = null,
)
