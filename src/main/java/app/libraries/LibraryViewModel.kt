/*
 * Drives a library create/edit form, loads one library, and searches cities for a city picker,
 * exposing each result as a separate StateFlow. A save goes from saveLibrary through
 * createLibraryAction or updateLibraryAction to createLibrary or updateLibrary. Those two move
 * state from Loading to Success or Error. loadLibrary fills result, and searchCities fills cities.
 * All work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package app.libraries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LibraryApi
import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.CityResult
import com.teltara.partnerapp.core.network.model.Library
import com.teltara.partnerapp.core.network.model.LibraryCreateRequest
import com.teltara.partnerapp.core.network.model.LibraryUpdateRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LibraryViewModel @Inject constructor(private val api: LibraryApi) : ViewModel() {
    /**
     * Form outcome; it starts Idle and is written only by createLibrary, updateLibrary and
     * resetState.
     */
    private val mutableState = MutableStateFlow<LibraryFormUiState>(IdleState.instance)
    val state: StateFlow<LibraryFormUiState> = mutableState

    /**
     * Null until loadLibrary gets a successful response; no other method writes it, so loading
     * never touches the save state.
     */
    private val mutableResult = MutableStateFlow<Library?>(null)
    val result: StateFlow<Library?> = mutableResult

    /**
     * Replaced as a whole on each search rather than merged.
     */
    private val mutableCities = MutableStateFlow<List<CityResult>>(emptyList())
    val cities: StateFlow<List<CityResult>> = mutableCities

    /** The city picker's matches for [query]; a failed search leaves the list empty. */
    fun searchCities(query: String) {
        viewModelScope.launch {
            mutableCities.value = try {
                // A response with no body, such as a non-2xx reply, also yields an empty list.
                api.searchCities(query).body().orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    /**
     * Lets the screen go back to Idle once it has acted on a Success or Error, so the same outcome
     * is not handled twice.
     */
    fun resetState() {
        mutableState.value = IdleState.instance
    }

    /** Save of the form: an edit updates the library with [libraryId], otherwise a new library is created. */
    fun saveLibrary(isEdit: Boolean, libraryId: Int?, name: String, city: String, address: String, phone: String,
                    description: String, openingTime: String, closingTime: String) {
        // The launched block only calls createLibrary or updateLibrary, and each of those launches
        // its own coroutine. This outer coroutine therefore ends at once, and the request runs in
        // the inner one.
        viewModelScope.launch(block = if (isEdit) {
            // An edit requires a non-null libraryId. The !! is evaluated while the block is built,
            // before anything is launched, so a null id throws in the caller.
            updateLibraryAction(this, libraryId!!, name, city, address, phone, description, openingTime, closingTime)
        } else {
            // This form has no email or website field; the helper passes "" for both, which
            // createLibrary turns into null.
            createLibraryAction(this, name, city, address, phone, description, openingTime, closingTime)
        })
    }

    /**
     * A non-2xx response or an exception leaves result unchanged and does not touch state.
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
        openingTime: String,
        closingTime: String,
        name: String,
        address: String,
        city: String,
        phone: String,
        email: String,
        website: String,
        description: String
    ) {
        viewModelScope.launch {
            // Loading is set inside the coroutine, just before the request is built.
            mutableState.value = LoadingState.instance
            try {
                // Name, address and city are sent as given, even when blank. The optional fields
                // become null when blank, so phone "   " is sent as null.
                val request = LibraryCreateRequest(
                    openingTime = openingTime.takeIf { it.isNotBlank() },
                    closingTime = closingTime.takeIf { it.isNotBlank() },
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
                    mutableState.value = SuccessState(response.body()!!)
                } else {
                    // A non-2xx response gets this fixed message, while a thrown exception is
                    // turned into a message by ErrorMessageMapper below.
                    mutableState.value = ErrorState("Failed to create library")
                }
            } catch (e: Exception) {
                mutableState.value = ErrorState(ErrorMessageMapper.toMessage(e))
            }
        }
    }

    fun updateLibrary(
        libraryId: Int,
        openingTime: String,
        closingTime: String,
        name: String,
        address: String,
        city: String,
        phone: String,
        email: String,
        website: String,
        description: String
    ) {
        viewModelScope.launch {
            mutableState.value = LoadingState.instance
            try {
                // Unlike create, every field here, including name, address and city, is sent as
                // null when blank.
                val request = LibraryUpdateRequest(
                    openingTime = openingTime.takeIf { it.isNotBlank() },
                    closingTime = closingTime.takeIf { it.isNotBlank() },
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
                    mutableState.value = SuccessState(response.body()!!)
                } else {
                    mutableState.value = ErrorState("Failed to update library")
                }
            } catch (e: Exception) {
                mutableState.value = ErrorState(ErrorMessageMapper.toMessage(e))
            }
        }
    }
}

/**
 * Reorders the form's arguments into createLibrary's order, with opening and closing first, and
 * fills email and website with "".
 */
internal fun createLibraryAction(viewModel: LibraryViewModel, name: String, city: String, address: String, phone: String,
                                 description: String, opening: String, closing: String): suspend CoroutineScope.() -> Unit =
    { viewModel.createLibrary(opening, closing, name, address, city, phone, "", "", description) }

/**
 * Same reordering for updateLibrary, with libraryId passed through first.
 */
internal fun updateLibraryAction(viewModel: LibraryViewModel, libraryId: Int, name: String, city: String, address: String,
                                 phone: String, description: String, opening: String, closing: String): suspend CoroutineScope.() -> Unit =
    { viewModel.updateLibrary(libraryId, opening, closing, name, address, city, phone, "", "", description) }
