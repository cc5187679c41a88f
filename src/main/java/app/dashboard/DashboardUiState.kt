package app.dashboard

import com.teltara.partnerapp.core.network.model.OwnerStats

/**
 * Stats can be shown during loading or next to an error. fromCache marks stats that the latest
 * response has not yet confirmed.
 */
data class DashboardUiState(
    val isLoading: Boolean = false,
    val stats: OwnerStats? = null,
    val ownerName: String? = null,
    val error: String? = null,
    val fromCache: Boolean = false
) {
    /**
     * Copy state for error handling.
     * 
     * Clears the loading state and sets [error]; [stats], [ownerName] and [fromCache] are kept.
     * 
     * @param error error message to display, or null to suppress error
     * @return copy of this state with loading cleared and error applied
     */
    fun withError(error: String?): DashboardUiState = copy(
        isLoading = false,
        error = error
    )
}
