/*
 * Small composables for library pages: facility filter chips that share one set of selected keys
 * owned by the caller, a centred empty-state block, and a team member avatar that runs
 * TeamMemberContent directly with the current composer.
 */
package app.library.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import com.teltara.partnerapp.core.network.model.TeamMember

/** The facility chips: each toggles its key in the selected set. */
@Composable
fun ProfileChips(selected: MutableState<Set<String>>) {
    // One chip per (key, label) pair; a chip reads as selected when its key is in selected.value,
    // so any change to that set recomposes every chip.
    PartnerSections.facilityOptions.forEach { (key, label) ->
        FilterChip(
            selected = key in selected.value,
            onClick = remember(selected, key) { ChipSelectAction(key, selected, 1) },
            label = { Text(label) },
            colors = PartnerSections.filterChipColors(),
        )
    }
}

@Composable
fun EmptyState(title: String, message: String, modifier: Modifier) {
    // fillMaxWidth is added after the caller's modifier so that the centred alignment spans the
    // full width.
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, fontWeight = FontWeight.Bold)
        // TextAlign.Center centres each line of a wrapping message, while the column only centres
        // the text block as a whole.
        Text(message, style = MaterialTheme.typography.bodySmall, color = AppTheme.mutedText, textAlign = TextAlign.Center)
    }
}

/** A team member's avatar: the photo, or the name's first letter. */
@Composable
fun TeamMemberAvatar(member: TeamMember) = TeamMemberContent(member, 1).invoke(currentComposer, 0)

/** The facility options under the name the profile save reads them by. */
object FacilityFilters {
    // A getter, so each read returns PartnerSections.facilityOptions as it is at that moment.
    val options: List<Pair<String, String>> get() = PartnerSections.facilityOptions
}
