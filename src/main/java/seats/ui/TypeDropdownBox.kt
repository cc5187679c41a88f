/*
 * Draws the read-only seat type field and its attached menu inside an exposed dropdown box.
 * Selection only happens through the menu items.
 */
package seats.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ExposedDropdownMenuBoxScope.TypeDropdownBox(
    typeState: androidx.compose.runtime.MutableState<String>,
    expandedState: androidx.compose.runtime.MutableState<Boolean>,
    types: List<String>
) {
    // The empty onValueChange together with readOnly stops typing, so typeState changes only
    // through a menu pick. The display capitalises the first letter, but the stored value keeps
    // its original case.
    OutlinedTextField(
        value = typeState.value.replaceFirstChar { it.uppercase() },
        onValueChange = {},
        readOnly = true,
        label = { Text("Seat type") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor()
    )
    // onDismissRequest, for example a tap outside the menu, closes it without changing the
    // selection.
    ExposedDropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false }
    ) {
        DropdownItemsContent(types, typeState, expandedState)
    }
}
