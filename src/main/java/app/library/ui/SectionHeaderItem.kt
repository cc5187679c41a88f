/*
 * Shows the add button for the current section, picked by switchState. Each button gets a
 * StateResetAction with that section's code and the shared state, remembered once while its branch
 * stays composed.
 */
package app.library.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.imagecrop.StateResetAction
import app.theme.AppTheme

@Composable
fun LazyItemScope.SectionHeaderItem(
    isEditable: Boolean,
    state: MutableState<Any?>,
    switchState: Int
) {
    // Modes 0 and 1 are checked exactly; any other value, such as 2, shows the team member button.
    if (switchState == 0) {
        PartnerSections.OutlinedActionButton(
            "Offer jodein",
            isEditable,
            remember { StateResetAction(12, state) }
        )
    } else if (switchState == 1) {
        PartnerSections.OutlinedActionButton(
            "Shift jodein",
            isEditable,
            remember { StateResetAction(14, state) }
        )
        // Only mode 1 adds this muted small text below its button.
        Text(
            "Seats khaali dikhane ke liye har shift ki seats bharein (khaali = library ki kul seats).",
            color = AppTheme.MutedText,
            style = MaterialTheme.typography.bodySmall
        )
    } else {
        PartnerSections.OutlinedActionButton(
            "Team member jodein",
            isEditable,
            remember { StateResetAction(15, state) }
        )
    }
}
