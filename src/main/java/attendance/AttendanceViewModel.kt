/*
 * Loads a class group's members and attendance records into state flows that the UI observes. Each
 * load first shows any cached copy and then replaces it with the server's answer, which it also
 * caches. loadMembers does this inline in viewModelScope, while loadAttendance hands off to a
 * top-level function. The records and payment flows are public so top-level functions can write
 * them.
 */
package attendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiCallbacks
import app.api.LibraryApi
import app.util.ErrorMessageMapper
import app.offline.CacheRepository
import com.teltara.partnerapp.core.network.model.Member
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlinx.serialization.builtins.ListSerializer

/**
 * Holds the members, attendance records and payment states for a selected
 * class group.
 */
@HiltViewModel
class AttendanceViewModel @Inject constructor(val api: LibraryApi) : ViewModel() {

    /**
     * Only loadMembers writes this; the UI reads membersStream.
     */
    private val membersState = MutableStateFlow<MembersState>(MembersLoading)
    val membersStream: StateFlow<MembersState> = membersState

    /**
     * Starts at RecordsLoading and is written by the top-level loadAttendance.
     */
    val recordsState = MutableStateFlow<QrUiState>(RecordsLoading)
    val recordsStream: StateFlow<QrUiState> = recordsState

    /**
     * Null until a payment attempt; recordPayment then sets a success text, a failure text or a
     * mapped error message.
     */
    val paymentState = MutableStateFlow<String?>(null)
    val paymentStream: StateFlow<String?> = paymentState

    /**
     * Kept so the refresh callback can repeat the same class and status.
     */
    private var lastRequest: Pair<Int, String>? = null

    /**
     * Recorded before each attendance launch; nothing in this class reads it back.
     */
    var lastAttendanceRequest: Pair<Int, String?>? = null

    init {
        // Re-run the last members query when a refresh is signalled.
        ApiCallbacks.register(this) { lastRequest?.let { (classId, status) -> loadMembers(classId, status) } }
    }

    fun loadMembers(classId: Int, status: String) {
        // Stored before the launch, so a refresh that arrives mid-load repeats this query.
        lastRequest = Pair(classId, status)
        viewModelScope.launch {
            // For example, classId 7 with status active gives members:7:active, so each class and
            // status pair has its own cache entry.
            val cacheKey = "members:${classId}:${status}"
            val cached = CacheRepository.instance.getCached(cacheKey, ListSerializer(Member.serializer()))
            // Shows cached rows at once if there are any, otherwise the loading state, until the
            // network call returns.
            membersState.value = cached?.let { MembersSuccess(it) } ?: MembersLoading
            try {
                val response = api.getMemberships(classId, status)
                if (response.isSuccessful) {
                    // A successful response with no body counts as an empty list and is cached as
                    // such.
                    val members = response.body() ?: emptyList()
                    CacheRepository.instance.cache(cacheKey, members, ListSerializer(Member.serializer()))
                    membersState.value = MembersSuccess(members)
                } else if (cached == null) {
                    membersState.value = MembersError("Failed to load members")
                }
            } catch (e: Exception) {
                // Rethrown so the coroutine stops when the scope is cancelled, instead of
                // reporting cancellation as an error.
                if (e is CancellationException) throw e
                // Keep showing cached rows instead of an error.
                if (cached == null) membersState.value = MembersError(ErrorMessageMapper.messageOf(e))
            }
        }
    }

    /** A null date is the server's today. */
    fun loadAttendance(libraryId: Int, date: String?) {
        lastAttendanceRequest = Pair(libraryId, date)
        // Passes this view model so the top-level function can use its api and write recordsState.
        viewModelScope.launch { loadAttendance(this@AttendanceViewModel, libraryId, date) }
    }
}
