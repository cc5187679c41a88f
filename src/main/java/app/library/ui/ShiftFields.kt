/*
 * Lays out the shift form: a label field, start and end fields side by side, fee and seat-count
 * fields with numeric keyboards, and an active switch. Every field reads and writes a MutableState
 * owned by the caller, so the caller holds the entered values. Each change callback is created
 * once with remember, and the length and digit limits come from FieldUpdater kinds.
 */
package app.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.imagecrop.StateSetter
import com.teltara.partnerapp.core.network.model.Shift

@Composable
internal fun ShiftFields(
    shift: Shift?,
    labelState: MutableState<String>,
    startState: MutableState<String>,
    endState: MutableState<String>,
    feeState: MutableState<String>,
    seatsState: MutableState<String>,
    activeState: MutableState<Boolean>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = labelState.value,
            onValueChange = remember { StateSetter(28, labelState) },
            label = ButtonStyle.labelFieldLabel,
            singleLine = true
        )
        // Both fields take weight 1f, so the row splits its width equally between start and end.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            OutlinedTextField(
                value = startState.value,
                onValueChange = remember { StateSetter(29, startState) },
                label = ButtonStyle.startFieldLabel,
                placeholder = ButtonStyle.startFieldPlaceholder,
                modifier = Modifier.weight(1f),
                singleLine = true
            )
            // Kind 0 keeps at most the first five characters of the end field, with no digit
            // filter, so "09:30pm" is stored as "09:30".
            OutlinedTextField(
                value = endState.value,
                onValueChange = remember { FieldUpdater(0, endState) },
                label = ButtonStyle.endFieldLabel,
                placeholder = ButtonStyle.endFieldPlaceholder,
                modifier = Modifier.weight(1f),
                singleLine = true
            )
        }
        // Kind 1 keeps only digits, up to six; the filter, not the keyboard type, enforces this,
        // including for pasted text.
        OutlinedTextField(
            value = feeState.value,
            onValueChange = remember { FieldUpdater(1, feeState) },
            label = ButtonStyle.feeFieldLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        // Kind 2 keeps up to four digits, so the seat count tops out at 9999.
        OutlinedTextField(
            value = seatsState.value,
            onValueChange = remember { FieldUpdater(2, seatsState) },
            label = ButtonStyle.seatsFieldLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        // The switch appears only when a shift is passed in; with null, this form never changes
        // activeState.
        if (shift != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text("Chalu", modifier = Modifier.weight(1f))
                // Kind 3 stores the switch's Boolean as given.
                Switch(checked = activeState.value, onCheckedChange = remember { FieldUpdater(3, activeState) })
            }
        }
    }
}
