/*
 * Loads owner statistics for a dashboard screen and exposes them as a read-only state flow. Each
 * load first shows stats already in memory or cached under the "dashboard" key, with loading set,
 * and then calls the API. A successful response with a body replaces the state and refreshes the
 * cache. A failure keeps the earlier stats and shows an error only when no stats were available.
 * load runs once at construction and is also passed to ApiCallbacks.registerReload.
 */
package app.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiCallbacks
import app.api.LibraryApi
import app.offline.CacheRepository
import app.prefs.SessionStore
import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.OwnerStats
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val api: LibraryApi,
    private val prefs: SessionStore
) : ViewModel() {
    private val uiState = MutableStateFlow(DashboardUiState())
    val state = uiState.asStateFlow()

    init {
        load()
        ApiCallbacks.registerReload(this, ::load)
    }

    fun load() {
        viewModelScope.launch {
            // Takes the first component of the first value the session flow emits.
            val ownerName = prefs.getDataStoreFlow().first().first
            // Stats already in memory win; the cache is read only when memory holds none.
            var cachedStats: OwnerStats? = uiState.value.stats
            if (cachedStats == null) {
                cachedStats = CacheRepository.getCached("dashboard", OwnerStats.serializer())
            }
            // The state is replaced whole, so an earlier error is cleared while loading; fromCache
            // is true whenever older stats are shown.
            uiState.value = DashboardUiState(
                isLoading = true,
                stats = cachedStats,
                ownerName = ownerName,
                fromCache = cachedStats != null
            )
            try {
                val response = api.getOwnerStats()
                val raw = response.raw()
                val stats = response.body()
                // Needs both an HTTP success and a non-null body; a success with an empty body
                // goes to the error branch.
                if (raw.isSuccessful && stats != null) {
                    CacheRepository.cache("dashboard", stats, OwnerStats.serializer())
                    uiState.value = DashboardUiState(
                        isLoading = false,
                        stats = stats,
                        ownerName = ownerName,
                        error = null,  // Clear any previous error on success
                        fromCache = false
                    )
                } else {
                    // For example, a 500 with no cached stats gives "Failed to load stats (500)";
                    // with cached stats the error stays null and those stats remain.
                    uiState.value = uiState.value.withError(
                        // Offline-first: suppress error if cache exists
                        if (cachedStats == null) "Failed to load stats (${raw.code})" else null
                    )
                }
            } catch (exception: Exception) {
                // Rethrowing cancellation keeps a cancelled viewModelScope from being shown as an
                // error message.
                if (exception is CancellationException) throw exception
                uiState.value = uiState.value.withError(
                    // Offline-first: suppress error if cache exists
                    if (cachedStats == null) ErrorMessageMapper.messageFor(exception) else null
                )
            }
        }
    }
}
