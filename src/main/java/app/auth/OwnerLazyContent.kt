package app.auth

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.dashboard.YourLibrariesHeader
import app.dashboard.LibraryStatCard
import app.dashboard.RatingEarningsRow
import app.dashboard.SeatsEarningsRow
import app.dashboard.LabelLambda
import app.dashboard.TodayStatsRow
import app.libraries.LibrariesUiState
import app.libraries.LibraryCard
import app.members.MemberRequestsFailed
import app.members.MemberRequestsLoaded
import app.members.MemberRequestsLoading
import app.members.MemberRequestsState
import attendance.MemberCard
import attendance.MembersSuccess
import attendance.MembersState
import app.members.NoRequests
import app.members.QrCodeCard
import app.members.RequestRow
import app.members.RequestsCountHeader
import app.members.RequestsError
import app.members.RequestsLoading
import app.members.RequestsTitle
import app.dashboard.ItemActionHandler
import seats.ui.SeatCard
import seats.ui.SeatsUiState
import seats.ui.SeatViewModel
import com.teltara.partnerapp.core.network.model.OwnerStats
import java.io.File
import kotlinx.coroutines.launch

// Callback shared by several screens; kind 0 verifies an OTP code, kind 3 passes on a cropped
// image file, every other kind fills a LazyColumn.
class OwnerLazyContent(
    val kind: Int, val state: Any?, val extra: Any?
) : Function1<Any, Any> {
    /**
     * The type of input depends on kind: a String for kind 0, a File for kind 3, and a
     * LazyListScope for every other kind. state and extra are cast the same way, so a mismatched
     * kind throws ClassCastException.
     */
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                val code = input as String
                val entry = extra as CodeEntry
                val viewModel = state as LoginViewModel
                // phone, verificationId and isFirebase are read from the CodeEntry when invoke
                // runs, not when the coroutine starts.
                val phone = entry.phone
                val verificationId = entry.verificationId
                val isFirebase = entry.isFirebase
                // Verification runs asynchronously in viewModelScope, so invoke returns before the
                // result is known. Clearing the view model cancels the verification.
                viewModel.viewModelScope.launch {
                    submitOtp(viewModel, isFirebase, verificationId, code, phone)
                }
            }
            1 -> {
                val scope = input as LazyListScope
                val navigator = extra as (Int) -> Unit
                // A null stats adds no items, which leaves the list empty.
                val stats = state as OwnerStats?
                if (stats != null) {
                    scope.item { with(LabelLambda.todayItem) { invoke() } }
                    scope.item { with(TodayStatsRow(stats)) { invoke() } }
                    scope.item { with(SeatsEarningsRow(stats)) { invoke() } }
                    // The rating row is left out entirely while avgRating is null.
                    if (stats.avgRating != null) {
                        scope.item { with(RatingEarningsRow(stats)) { invoke() } }
                    }
                    // The header is added only together with at least one library card, so it
                    // never stands above an empty section.
                    if (stats.libraries.isNotEmpty()) {
                        scope.item { with(YourLibrariesHeader) { invoke() } }
                        val libraries = stats.libraries
                        scope.items(libraries) { library -> LibraryStatCard(library) { navigator(library.id) } }
                    }
                }
            }
            2 -> {
                val scope = input as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val uiState = state as State<LibrariesUiState>
                val navigator = extra as (Int) -> Unit
                val libraries = uiState.value.libraries
                scope.items(libraries) { library -> LibraryCard(library) { navigator(library.id) } }
            }
            3 -> {
                val file = input as File
                @Suppress("UNCHECKED_CAST")
                val cropUri = state as MutableState<Any?>
                @Suppress("UNCHECKED_CAST")
                val onCropped = extra as MutableState<((File) -> Unit)?>
                // The crop is done: close the cropper, then hand the file on.
                cropUri.value = null
                // If no callback is set, the file is dropped after the cropper closes.
                onCropped.value?.invoke(file)
            }
            4 -> {
                val scope = input as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val uiState = state as State<SeatsUiState>
                val seats = uiState.value.seats
                val viewModel = extra as SeatViewModel
                // Keying by id keeps each card's state with its seat when the list changes. Seat
                // ids must be unique, because LazyList rejects duplicate keys.
                scope.items(seats, key = { seat -> seat.id }) { seat -> SeatCard(seat, remember(seat) { ItemActionHandler(0, seat, viewModel) }) }
            }
            5 -> {
                val scope = input as LazyListScope
                val requestsState = state as MemberRequestsState
                val bitmap = extra as Bitmap?
                scope.item { QrCodeCard(bitmap) }
                scope.item { RequestsTitle() }
                // A state other than these three adds nothing after the title.
                when (requestsState) {
                    is MemberRequestsLoading -> scope.item { RequestsLoading() }
                    is MemberRequestsFailed -> scope.item { RequestsError(requestsState) }
                    is MemberRequestsLoaded -> {
                        scope.item { RequestsCountHeader(requestsState) }
                        val requests = requestsState.requests
                        // An empty loaded list shows a placeholder instead of no rows.
                        if (requests.isEmpty()) {
                            scope.item { NoRequests() }
                        } else {
                            scope.items(requests) { request -> RequestRow(request) }
                        }
                    }
                }
            }
            else -> {
                val scope = input as LazyListScope
                val membersState = state as MembersState
                @Suppress("UNCHECKED_CAST")
                val confirmMember = extra as MutableState<Any?>
                // This requires membersState to be MembersLoaded; any other state throws
                // ClassCastException.
                val members = (membersState as MembersSuccess).members
                scope.items(members) { member -> MemberCard(member, remember(member) { ItemActionHandler(5, member, confirmMember) }) }
            }
        }
        // The result is always Unit, so callers get nothing back from any kind.
        return Unit
    }
}
