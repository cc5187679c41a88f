/*
 * Draws text or filter chips inside a row from one captured state, chosen by kind. Kind 0 reads
 * the state as a Boolean and kind 1 reads it as a nullable File, each picking one of two labels.
 * Any other kind reads it as a set and draws one chip per role option, marked selected when its
 * key is in the set.
 */
package app.config

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.library.ui.ChipSelectAction
import app.library.ui.PartnerSections
import java.io.File

/** Button labels and option chips driven by [state]; [kind] picks which. */
class ChipLabelContent(
    val kind: Int,
    val state: MutableState<*>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                val checking = state.value as Boolean
                Text(if (checking) "Check ho raha hai…" else "Dobara check karein")
            }

            1 -> {
                val file = state.value as File?
                Text(if (file == null) "Photo jodein" else "Photo badlein")
            }

            else -> {
                PartnerSections.roleOptions.forEach { (key, label) ->
                    val selected = (state.value as Set<*>).contains(key)
                    // remember is keyed on state and key, so each chip keeps its click action
                    // across recompositions and builds a new one only when either of them changes.
                    FilterChip(
                        selected = selected,
                        onClick = remember(state, key) { ChipSelectAction(key, state, 1) },
                        label = { Text(label) },
                        colors = PartnerSections.filterChipColors()
                    )
                }
            }
        }
    }
}
