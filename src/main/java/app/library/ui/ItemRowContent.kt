/*
 * Renders the item at index as a Shift row when kind is 0 and as a MemberCard otherwise, each with
 * an ItemActionHandler bound to the shared selection state.
 */
package app.library.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.dashboard.ItemActionHandler
import app.library.ui.PartnerSections.IconActionRow
import attendance.MemberCard
import com.teltara.partnerapp.core.network.model.Member
import com.teltara.partnerapp.core.network.model.Shift

@Composable
internal fun ItemRowContent(kind: Int, items: List<Any?>, selection: MutableState<Any?>, index: Int) {
    // The item must match the type its kind implies, or the cast throws ClassCastException; an
    // index outside items also throws.
    when (kind) {
        0 -> {
            val shift = items[index] as Shift
            IconActionRow(
                onSelect = remember(shift) { ItemActionHandler(2, shift, selection) },
                details = { ShiftDetails(shift).invoke(currentComposer, 0) }
            )
        }

        else -> {
            val member = items[index] as Member
            MemberCard(member, remember(member) { ItemActionHandler(5, member, selection) })
        }
    }
}
