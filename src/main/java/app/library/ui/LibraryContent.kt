/*
 * Draws a screen body as a composable function object: a scrollable tab row above a content area
 * chosen by load state and by the selected tab. The selected index lives in caller-owned
 * MutableState, so a tab click writes it and recomposition shows the matching section. While
 * loading it shows a spinner, with no library an error and retry, otherwise a PartnerSections view
 * with the busy flag and, for three tabs, picker wrappers built on the same launcher and crop
 * state holders.
 */
package app.library.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.theme.CardBackground
import app.theme.PrimaryRed
import app.theme.SmallBodyText

class LibraryContent(
    val viewModel: LibraryViewModel,
    val onNavigate: () -> Unit,
    val selectedTab: MutableState<Int>,
    val uiState: State<LibraryUiState>,
    val pageId: Int,
    val picker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    val cropTarget: MutableState<Any?>,
    val pendingCrop: MutableState<Any?>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        innerPadding: PaddingValues,
    ) {
        // The inner padding applies to the whole column, so tabs and content both sit inside the
        // area the caller reserves.
        val modifier = Modifier.fillMaxSize().padding(innerPadding)
        Column(
            modifier = modifier,
        ) {
            // Tab indices follow the order of PartnerSections.tabTitles, and the dispatch below
            // relies on that same order.
            ScrollableTabRow(
                selectedTabIndex = selectedTab.value,
                edgePadding = 8.dp,
                containerColor = CardBackground,
                contentColor = PrimaryRed,
                tabs = {
                    PartnerSections.tabTitles.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab.value == index,
                            onClick = { selectedTab.value = index },
                            text = { Text(title, fontWeight = FontWeight.Bold) },
                        )
                    }
                },
            )
            // Read into a local val so the null check below smart-casts it to non-null in the
            // final branch.
            val library = uiState.value.library
            when {
                // Loading is checked first, so the spinner shows even when a library from an
                // earlier load is present.
                uiState.value.isLoading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }

                library == null -> {
                    Box(modifier = Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // When errorMessage is null a fixed text is shown instead.
                            Text(uiState.value.errorMessage ?: "Library nahi mili", color = SmallBodyText)
                            Spacer(modifier = Modifier.height(12.dp))
                            // Retry reloads with the same pageId this instance was built with.
                            OutlinedButton(onClick = { viewModel.loadLibrary(pageId) }) {
                                Text("Retry")
                            }
                        }
                    }
                }

                // The last argument of PickerLauncher selects which of its two actions it performs.
                else -> when (selectedTab.value) {
                    // Tab 0 receives a PickerCallback rather than a PickerLauncher.
                    0 -> PartnerSections.LibraryTab(
                        page = library,
                        busy = uiState.value.isBusy,
                        viewModel = viewModel,
                        onNavigate = onNavigate,
                        callbacks = PickerCallback(picker, cropTarget, pendingCrop),
                    )

                    1 -> PartnerSections.ShiftsList(uiState.value.shifts, uiState.value.isBusy, viewModel)
                    2 -> PartnerSections.TeamList(uiState.value.team, uiState.value.isBusy, viewModel, PickerLauncher(picker, cropTarget, pendingCrop, 0))
                    // Index 3 shows offers; any index above it, such as 4, falls through to the
                    // posts list, which also gets the quota.
                    3 -> PartnerSections.OffersList(uiState.value.offers, uiState.value.isBusy, viewModel)
                    else -> PartnerSections.PostsList(uiState.value.posts, uiState.value.quota, uiState.value.isBusy, viewModel, PickerLauncher(picker, cropTarget, pendingCrop, 1))
                }
            }
        }
    }
}
