/*
 * Lays out the add-seat form as a column of three inputs: seat number, seat type dropdown and
 * hourly price. All values live in MutableState objects owned by the caller. Each field writes
 * straight back to its state on every change, so the caller reads the current entries from those
 * same objects. The expanded flag is shared with the dropdown so that the box and its menu agree
 * on whether the list is open.
 */
package seats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SeatFormContent(
    seatNumberState: androidx.compose.runtime.MutableState<String>,
    expandedState: androidx.compose.runtime.MutableState<Boolean>,
    typeState: androidx.compose.runtime.MutableState<String>,
    types: List<String>,
    priceState: androidx.compose.runtime.MutableState<String>
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = seatNumberState.value,
            onValueChange = { seatNumberState.value = it },
            label = { Text("Seat number") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true
        )

        // The box toggles expandedState when its anchor is tapped. TypeDropdownBox reads the same
        // flag to show and dismiss the menu.
        ExposedDropdownMenuBox(
            expanded = expandedState.value,
            onExpandedChange = { expandedState.value = it }
        ) {
            TypeDropdownBox(typeState, expandedState, types)
        }

        // The decimal keyboard only shapes the on-screen keys, and the field stores whatever text
        // is entered without parsing it.
        OutlinedTextField(
            value = priceState.value,
            onValueChange = { priceState.value = it },
            label = { Text("Price per hour") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Decimal
            )
        )
    }
}
