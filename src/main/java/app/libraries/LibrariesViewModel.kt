/*
 * Holds list and detail state for the library screens, each as a private MutableStateFlow exposed
 * read-only. Both loads run in viewModelScope the same way: read CacheRepository, publish that
 * data at once, call LibraryApi, then cache and publish the fresh result. On failure the cached
 * data stays on screen, and an error is set only when there was no cache to show. The list loads
 * on creation and again whenever ApiCallbacks runs the lambda registered in init.
 */
package app.libraries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiCallbacks
import app.api.LibraryApi
import app.util.ErrorMessageMapper
import app.offline.CacheRepository
import com.teltara.partnerapp.core.network.model.Library
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

@HiltViewModel
class LibrariesViewModel @Inject constructor(private val api: LibraryApi) : ViewModel() {
    private val _libraries = MutableStateFlow(LibrariesUiState())
    val libraries: StateFlow<LibrariesUiState> = _libraries.asStateFlow()
    private val _detail = MutableStateFlow(LibraryDetailUiState())
    val detail: StateFlow<LibraryDetailUiState> = _detail.asStateFlow()
    var selectedLibraryId: Int? = null
    // Set before init below, whose first load already reads it.
    private val cacheStore = ListSerializer(Library.serializer())

    init {
        loadLibraries()
        ApiCallbacks.register(this) { loadLibraries() }
    }

    fun loadLibraries() {
        viewModelScope.launch {
            // The lambda runs only when the in-memory list is empty, so a refresh after a good
            // load reuses the rows on screen and skips the cache read; cached can still be null
            // when nothing is stored.
            val cached = _libraries.value.libraries.ifEmpty {
                CacheRepository.getCached<List<Library>>("libraries", cacheStore)
            }
            _libraries.value = LibrariesUiState(isLoading = true, libraries = cached.orEmpty())
            try {
                val r = api.getLibraries()
                if (r.isSuccessful) {
                    // A successful response with no body counts as an empty list and overwrites
                    // the stored cache.
                    val fresh = r.body() ?: emptyList()
                    CacheRepository.cache("libraries", fresh, cacheStore)
                    _libraries.value = LibrariesUiState(isLoading = false, libraries = fresh)
                } else {
                    // Example: with 3 rows kept and a 500 response, the 3 rows stay and error is
                    // null; with no cache the text reads Failed to load libraries (500).
                    _libraries.value = LibrariesUiState(
                        isLoading = false,
                        libraries = cached.orEmpty(),
                        error = if (cached == null) "Failed to load libraries (${r.code()})" else null,
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not caught below as a failure that
                // writes state.
                throw e
            } catch (e: Exception) {
                _libraries.value = LibrariesUiState(
                    isLoading = false,
                    libraries = cached.orEmpty(),
                    error = if (cached == null) ErrorMessageMapper.toMessage(e) else null,
                )
            }
        }
    }

    fun loadLibrary(libraryId: Int) {
        viewModelScope.launch {
            val cacheKey = "library:$libraryId"
            val cached = CacheRepository.getCached<Library>(cacheKey, Library.serializer())
            // A cached entry is shown straight away with no loading flag, so the screen does not
            // blank while the request runs.
            _detail.value = if (cached != null) {
                LibraryDetailUiState(library = cached)
            } else {
                LibraryDetailUiState(isLoading = true)
            }
            try {
                val r = api.getLibrary(libraryId)
                val library = r.body()
                // Both a success code and a body are needed; a 200 with no body and no cache
                // yields Library not found (200).
                if (r.isSuccessful && library != null) {
                    CacheRepository.cache(cacheKey, library, Library.serializer())
                    _detail.value = LibraryDetailUiState(library = library)
                } else if (cached == null) {
                    _detail.value = LibraryDetailUiState(
                        error = "Library not found (${r.code()})",
                    )
                }
                // else keep cached data already set above
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (cached == null) {
                    _detail.value = LibraryDetailUiState(
                        error = ErrorMessageMapper.toMessage(e),
                    )
                }
            }
        }
    }
}
