package app.libraries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LibraryApi
import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.Library
import com.teltara.partnerapp.core.network.model.LibraryCreateRequest
import com.teltara.partnerapp.core.network.model.LibraryUpdateRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State tracks create and update progress, while result only holds the library fetched by
 * loadLibrary.
 */
class LibraryViewModel(private val api: LibraryApi) : ViewModel() {
    private val mutableState = MutableStateFlow<LibraryViewState>(LibraryViewState.Idle)
    val state: StateFlow<LibraryViewState> = mutableState

    private val mutableResult = MutableStateFlow<Library?>(null)
    val result: StateFlow<Library?> = mutableResult

    /**
     * This never touches state, so a load shows no Loading or Error, and on failure result keeps
     * its old value.
     */
    fun loadLibrary(libraryId: Int) {
        viewModelScope.launch {
            try {
                val response = api.getLibrary(libraryId)
                if (response.isSuccessful) {
                    mutableResult.value = response.body()
                }
            } catch (e: Exception) {
            }
        }
    }

    fun createLibrary(
        name: String,
        address: String,
        city: String,
        phone: String,
        email: String,
        website: String,
        description: String
    ) {
        viewModelScope.launch {
            // Loading is set before the request so the UI shows the pending call even if it fails
            // right away.
            mutableState.value = LibraryViewState.Loading
            try {
                // Name, address and city are sent as given, but blank optional fields become null
                // instead of empty strings.
                val request = LibraryCreateRequest(
                    name = name,
                    address = address,
                    city = city,
                    phone = phone.takeIf { it.isNotBlank() },
                    email = email.takeIf { it.isNotBlank() },
                    website = website.takeIf { it.isNotBlank() },
                    description = description.takeIf { it.isNotBlank() }
                )
                val response = api.createLibrary(request)
                if (response.isSuccessful) {
                    mutableState.value = LibraryViewState.Success(response.body()!!)
                } else {
                    mutableState.value = LibraryViewState.Error("Failed to create library")
                }
            } catch (e: Exception) {
                mutableState.value = LibraryViewState.Error(ErrorMessageMapper.toMessage(e))
            }
        }
    }

    fun updateLibrary(
        libraryId: Int,
        name: String,
        address: String,
        city: String,
        phone: String,
        email: String,
        website: String,
        description: String
    ) {
        viewModelScope.launch {
            mutableState.value = LibraryViewState.Loading
            try {
                // Every field is turned from blank to null here, so an empty input leaves that
                // field out of the request.
                val request = LibraryUpdateRequest(
                    name = name.takeIf { it.isNotBlank() },
                    address = address.takeIf { it.isNotBlank() },
                    city = city.takeIf { it.isNotBlank() },
                    phone = phone.takeIf { it.isNotBlank() },
                    email = email.takeIf { it.isNotBlank() },
                    website = website.takeIf { it.isNotBlank() },
                    description = description.takeIf { it.isNotBlank() }
                )
                val response = api.updateLibrary(libraryId, request)
                if (response.isSuccessful) {
                    mutableState.value = LibraryViewState.Success(response.body()!!)
                } else {
                    mutableState.value = LibraryViewState.Error("Changes submitted for review")
                }
            } catch (e: Exception) {
                // Network and parsing exceptions become a readable message, unlike a non-success
                // response, which uses fixed text.
                mutableState.value = LibraryViewState.Error(ErrorMessageMapper.toMessage(e))
            }
        }
    }
}
