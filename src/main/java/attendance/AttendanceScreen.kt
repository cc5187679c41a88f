/*
 * Builds the students screen for one library: a tab row over a two-page pager, where the first
 * page lists active members and the second shows today's check-ins with a refresh button. Data
 * comes from three AttendanceViewModel streams collected as Compose state, and loading starts once
 * per libraryId. Fee payment takes two steps. The Pay button's handler is given the confirmMember
 * state, a dialog shows while that state holds a Member, and confirming calls MemberClickHandler
 * and then clears the state. Payment messages from the view model appear once each in a snackbar.
 */
package attendance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dashboard.ItemActionHandler
import com.teltara.partnerapp.core.network.model.AttendanceRecord
import com.teltara.partnerapp.core.network.model.Member

/** Students of a library: active members with fee payment, and today's attendance. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttendanceScreen(libraryId: Int, modifier: Modifier = Modifier, viewModel: AttendanceViewModel? = null, onBack: (() -> Unit)? = null) {
    // A passed view model takes priority, for callers that already hold one; otherwise
    // hiltViewModel supplies the one owned by the current ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<AttendanceViewModel>()
    // Each stream is collected as state, so a new emission recomposes the parts that read it.
    val members by vm.membersStream.collectAsState()
    val records by vm.recordsStream.collectAsState()
    val payment by vm.paymentStream.collectAsState()
    // The member whose payment waits for confirmation.
    val confirmMember = remember { mutableStateOf<Any?>(null) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Two pages, one for each tab label.
    val pagerState = rememberPagerState { 2 }
    // This scope is tied to the composition: tab clicks use it to move the pager, and it is
    // cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    // Runs on first composition and again only when libraryId changes, starting the member and
    // attendance loads together rather than on every recomposition.
    LaunchedEffect(libraryId) {
        vm.loadMembers(libraryId, "active")
        vm.loadAttendance(libraryId, null)
    }
    // Keyed on the message: showSnackbar suspends until the snackbar goes away, then paymentState
    // is reset to null, which restarts this effect with null so that it does nothing. A different
    // message that arrives meanwhile cancels this run and shows the new message instead.
    LaunchedEffect(payment) {
        payment?.let {
            snackbarHostState.showSnackbar(it)
            vm.paymentState.value = null
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text("Students") },
                navigationIcon = { onBack?.let { IconButton(onClick = it) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The indicator follows pagerState.currentPage, so a swipe moves it just as a tap
            // does.
            TabRow(selectedTabIndex = pagerState.currentPage) {
                // forEachIndexed supplies the page number: 0 for Members and 1 for Attendance &
                // QR.
                listOf("Members", "Attendance & QR").forEachIndexed { page, label ->
                    Tab(selected = pagerState.currentPage == page, onClick = PageScrollAction(scope, pagerState, page), text = { Text(label) })
                }
            }
            // weight(1f) gives the pager all the height left under the tab row.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                if (page == 0) MembersList(members, confirmMember) else QrCodeSection(libraryId, records, RefreshAction(vm, libraryId))
            }
        }
    }
    (confirmMember.value as Member?)?.let { member ->
        AlertDialog(
            onDismissRequest = { confirmMember.value = null },
            text = { Text("Mark fee payment of ₹" + member.dueAmount.toInt() + " for " + member.studentName + "?") },
            confirmButton = {
                Button(onClick = {
                    MemberClickHandler(vm, libraryId).invoke(member)
                    confirmMember.value = null
                }, content = ActionButtonLambda.buttonLambda)
            },
            dismissButton = { TextButton(onClick = { confirmMember.value = null }, content = ActionButtonLambda.buttonContent) },
        )
    }
}

@Composable
private fun MembersList(members: MembersState, confirmMember: MutableState<Any?>) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (members) {
            // Each state maps to one kind of content: a loader, an error line, or one card per
            // member keyed by id.
            MembersLoading -> item { LoadingIndicatorContent() }
            is MembersError -> item { Text(members.message, color = MaterialTheme.colorScheme.error) }
            is MembersSuccess -> items(members.members, key = { it.id }) { member ->
                MemberCard(member, remember(member) { ItemActionHandler(5, member, confirmMember) })
            }
        }
    }
}

/** Today's attendance with its count; refresh picks up new check-ins. */
@Composable
fun QrCodeSection(libraryId: Int, records: QrUiState, onRefresh: RefreshAction) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The header row is always the first item, so refresh stays reachable while loading or
        // after an error.
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                TodayHeaderContent()
                IconButton(onClick = onRefresh) { Icon(Icons.Default.Refresh, "Refresh") }
            }
        }
        when (records) {
            RecordsLoading -> item { LoadingIndicatorContent() }
            is RecordsError -> item { Text(records.message, color = MaterialTheme.colorScheme.error) }
            is RecordsSuccess -> {
                // records.count is shown as the state gives it, not counted from the list here.
                item { Text("${records.count} checked in", style = MaterialTheme.typography.bodyMedium) }
                items(records.records, key = { it.id }) { AttendanceRecordCard(it) }
            }
        }
    }
}

@Composable
fun AttendanceRecordCard(record: AttendanceRecord) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(record.studentName, style = MaterialTheme.typography.titleSmall)
            // listOfNotNull drops the parts that are absent, so with no shift the line is the
            // check-in time and the phone joined by a dot.
            Text(
                listOfNotNull(record.shiftName, record.checkedInAt, record.phone).joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/** A member with phone, shift and fee; Pay shows only while a fee is due. */
@Composable
fun MemberCard(member: Member, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(member.studentName, style = MaterialTheme.typography.titleSmall)
                // %.0f prints the fee with no decimals, rounding half up, so 1499.5 shows as
                // ₹1500.
                Text(
                    listOfNotNull(member.phone, member.shiftName, "₹%.0f".format(member.monthlyFee)).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Both the due line and the Pay button depend on isDue, so a member with nothing
                // due has no way to open the payment dialog.
                if (member.isDue) Text("Due ₹%.0f".format(member.dueAmount), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
            if (member.isDue) Button(onClick = onClick) { PayButtonContent() }
        }
    }
}
