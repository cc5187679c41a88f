/*
 * Draws one menu row per item string; tapping a row writes that string into the shared selection
 * state and closes the menu.
 */
package seats.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.DropdownItemsContent(
    items: List<String>,
    typeState: androidx.compose.runtime.MutableState<String>,
    expandedState: androidx.compose.runtime.MutableState<Boolean>
) {
    // Order follows the list; an empty list draws no rows.
    items.forEach { item ->
        DropdownMenuItem(
            text = { Text(item) },
            onClick = {
                typeState.value = item; expandedState.value = false
            }
        )
    }
}
