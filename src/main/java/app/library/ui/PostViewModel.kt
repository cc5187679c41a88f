/*
 * Keeps the library page's state for the screen and sends its writes to LibraryApi. Every write
 * goes through submit, which allows one at a time through the busy flag, puts a success or error
 * text into the message flow, and on success reloads the page by re-assigning libraryId, whose
 * setter launches LoadLibraryPage. clearMessage empties that flow again.
 */
package app.library.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiCallbacks
import app.api.LibraryApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.lifecycle.HiltViewModel
import com.teltara.partnerapp.core.network.model.PageLibrary
import com.teltara.partnerapp.core.network.model.PostQuota
import java.io.File
import javax.inject.Inject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class PostViewModel @Inject constructor(val api: LibraryApi) : ViewModel() {

    // Setting the id (re)loads the library page
    var libraryId: Int = 0
        set(value) {
            // The setter runs on every assignment, even of the same id, so each one launches a
            // fresh LoadLibraryPage in viewModelScope.
            field = value
            viewModelScope.launch {
                LoadLibraryPage(
                    this@PostViewModel,
                    value
                )
            }
        }

    internal val uiState = MutableStateFlow(
        LibraryState(
            true,
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            PostQuota(),
            false,
        )
    )
    val state: StateFlow<LibraryState> = uiState.asStateFlow()

    /**
     * Carries both success texts and error texts from submit; null means there is nothing to show.
     */
    private val errorState = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = errorState.asStateFlow()

    fun loadLibrary(id: Int) {
        libraryId = id
    }

    // The screen's names for the same load and message flow
    fun load(id: Int) = loadLibrary(id)

    val message: StateFlow<String?> get() = error

    fun clearMessage() {
        errorState.value = null
    }

    // The composer's send: the draft is cleared only when the post went through
    fun sendToModeration(text: MutableState<String>, photo: MutableState<File?>) {
        // Text and photo are read once here, when the call is built, so edits made while the
        // upload runs are not part of this post.
        submit("Post live ho gayi", ResetFormAction(text, photo, 3), CreatePostCall(this, text.value, photo.value))
    }

    // The team tab's saves: a new member, or the one with [id]; the photo goes only when one was cropped
    fun addTeamMember(request: TeamMemberRequest) =
        submit("Team update ho gayi", {}, teamUpdateJob(request.name, request.role, request.photo, null, this))

    fun updateTeamMember(id: Int, request: TeamMemberRequest) =
        submit("Team update ho gayi", {}, teamUpdateJob(request.name, request.role, request.photo, id, this))

    // The list tabs' removals; each reloads the page once it went through
    fun deleteTeamMember(id: Int) = submit("Team member hataya", {}, RemoveTeamMemberCall(this, id))

    fun deleteOffer(id: Int) = submit("Offer hataya", {}, RemoveOfferCall(this, id))

    fun deletePost(id: Int) = submit("Post delete ho gayi", {}, DeletePostCall(this, id))

    // The profile form's save; SaveProfileAction builds the request and sends it
    fun submitPage(
        page: PageLibrary,
        title: String,
        address: String,
        phone: String,
        is24x7: Boolean,
        count: String,
        audienceKind: String,
        openTime: String,
        closeTime: String,
        selectedFacilities: List<String>,
    ) = SaveProfileAction(
        this, page, mutableStateOf(title), mutableStateOf(address), mutableStateOf(phone), mutableStateOf(is24x7),
        mutableStateOf(count), mutableStateOf(audienceKind), mutableStateOf(openTime), mutableStateOf(closeTime),
        mutableStateOf(selectedFacilities.toSet()),
    ).invoke()

    init {
        ApiCallbacks.register(this, PhotoRemoveAction(this, 2))
    }

    fun uploadImage(file: File, kind: String) {
        // Only "cover" gets the cover text; any other kind gets the poster text, and the kind is
        // sent to the API as given.
        val message = if (kind == "cover") "Cover photo lag gayi" else "Poster lag gaya"
        submit(message, {}) {
            api.uploadLibraryMedia(libraryId, kind, buildImagePart("image", file))
        }
    }

    fun buildImagePart(name: String, file: File): MultipartBody.Part {
        // Every file is labelled image/jpeg and sent under its own file name in the form field
        // called name.
        val body = file.asRequestBody("image/jpeg".toMediaType())
        return MultipartBody.Part.createFormData(name, file.name, body)
    }

    fun submit(
        message: String,
        onSuccess: () -> Unit,
        action: suspend () -> Response<*>,
    ) {
        // Checked before launch: while a write is in flight, a new call returns at once with no
        // message, e.g. a second tap on save.
        if (uiState.value.busy) return
        viewModelScope.launch {
            uiState.update { it.copy(busy = true) }
            try {
                val response = action()
                errorState.value = if (response.isSuccessful) message else errorMessageOf(response)
                if (response.isSuccessful) {
                    onSuccess.invoke()
                    // Re-assigning the same id triggers the setter, so every successful write
                    // reloads the page after onSuccess has run.
                    libraryId = libraryId
                }
            } catch (e: Exception) {
                // Cancellation, e.g. when the view model is cleared, is rethrown rather than shown
                // as a network error.
                if (e is CancellationException) throw e
                errorState.value = "Internet check karein aur dobara try karein"
            } finally {
                // Runs on success, failure and cancellation alike; if busy stayed true, every
                // later submit would be dropped.
                uiState.update { it.copy(busy = false) }
            }
        }
    }

    // Prefers the server's "message" field, else a text by status code
    fun errorMessageOf(response: Response<*>): String {
        val body = try {
            // errorBody may be null or fail to read; both cases end as null here.
            response.errorBody()?.string()
        } catch (e: Throwable) {
            null
        }
        val message = try {
            // A missing body, non-JSON text or a body without a message field all throw here,
            // leaving message null.
            JSONObject(body ?: "").getString("message")
        } catch (e: Throwable) {
            null
        }
        // E.g. a 413 with no usable body gives the photo-too-big text, and a 500 gives the generic
        // text ending in (500).
        return message ?: when (response.code()) {
            413 -> "Photo bahut badi hai"
            429 -> "Aaj ki post limit poori ho gayi"
            else -> "Kuch gadbad ho gayi (" + response.code() + ")"
        }
    }

    companion object {
        val TEXT_MEDIA_TYPE = "text/plain".toMediaType()
    }
}

/** The page's view model under the name the screen's other files give it. */
typealias LibraryViewModel = PostViewModel
