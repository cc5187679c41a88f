/*
 * Renders one lazy-list row, using the integer mode state2 to pick which model type the element at
 * index is cast to. Each branch builds two remembered actions for that item: one from isEditable
 * with flag 0 and one from state with flag 1. It hands both to PartnerSections.IconActionRow
 * together with a details slot for that type.
 */
package app.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.teltara.partnerapp.core.network.model.Offer
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.TeamMember

@Composable
fun LazyItemScope.ListItemsRenderer(
    state3: List<Any>,
    isEditable: MutableState<Any?>,
    state: MutableState<Any?>,
    state2: Int,
    index: Int
) {
    // Mode 0 reads an Offer and 1 an OwnerPost; any other value, such as 2 or -1, falls to
    // TeamMember. The element at index must be of the matching type, or the cast throws
    // ClassCastException.
    when (state2) {
        0 -> {
            val offer = state3[index] as Offer
            // Keyed on the item, so both actions are rebuilt only when a different item arrives at
            // this slot, not on every recomposition.
            val onSelect = remember(offer) {
                OfferSelectAction(offer, isEditable, 0)
            }
            val onEdit = remember(offer) {
                OfferSelectAction(offer, state, 1)
            }
            PartnerSections.IconActionRow(
                onSelect = onSelect,
                onEdit = onEdit,
                details = { OfferDetails(offer).invoke(currentComposer, 0) }
            )
        }

        1 -> {
            val ownerPost = state3[index] as OwnerPost
            val onSelect = remember(ownerPost) {
                OwnerPostSelectAction(ownerPost, isEditable, 0)
            }
            val onEdit = remember(ownerPost) {
                OwnerPostSelectAction(ownerPost, state, 1)
            }
            PartnerSections.IconActionRow(
                onSelect = onSelect,
                onEdit = onEdit,
                details = { OwnerPostRow(ownerPost)() }
            )
        }

        else -> {
            val teamMember = state3[index] as TeamMember
            val onSelect = remember(teamMember) {
                TeamMemberSelectAction(teamMember, isEditable, 0)
            }
            val onEdit = remember(teamMember) {
                TeamMemberSelectAction(teamMember, state, 1)
            }
            // Only the team member row fills the extra positional slot, showing an avatar beside
            // the details.
            PartnerSections.IconActionRow(
                onSelect = onSelect,
                onEdit = onEdit,
                { TeamMemberAvatar(teamMember) },
                details = { TeamMemberCard(teamMember)() }
            )
        }
    }
}
