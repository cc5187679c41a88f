package attendance

import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.viewModelScope
import com.teltara.partnerapp.core.network.model.Member
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Records the member's whole due amount as paid. */
class MemberClickHandler(private val viewModel: AttendanceViewModel, private val libraryId: Int) : (Member) -> Unit {
    override fun invoke(member: Member) {
        viewModel.viewModelScope.launch { recordPayment(viewModel, member.id, member.dueAmount, libraryId) }
    }
}

/** Reloads today's attendance. */
class RefreshAction(private val viewModel: AttendanceViewModel, private val libraryId: Int) : () -> Unit {
    override fun invoke() = viewModel.loadAttendance(libraryId, null)
}

/** A tab's click: scrolls the pager to its page. */
class PageScrollAction(private val scope: CoroutineScope, private val pagerState: PagerState, private val page: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
