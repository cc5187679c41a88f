/*
 * Immutable snapshot of the seats screen, replaced through copy on every change.
 */
package seats.ui

import com.teltara.partnerapp.core.network.model.Seat

data class SeatsUiState(
    val isLoading: Boolean,
    val seats: List<Seat>,
    val error: String?,
    val successMessage: String?,
    val showAddDialog: Boolean,
)
