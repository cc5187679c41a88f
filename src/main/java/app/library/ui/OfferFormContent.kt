/*
 * Lays out the offer edit form as one column: three stacked text fields, a row of two fields
 * sharing the width, and a labelled switch. The form holds no values of its own; each field shows
 * one of the six MutableState parameters. Each change callback is a StateSetter built from its own
 * code, 13 through 18, and its matching state. A value therefore shows up only after the caller's
 * state changes and the form recomposes.
 */
package app.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.imagecrop.StateSetter

/**
 * The offer form: every field reads and writes the caller's MutableState.
 */
@Composable
fun OfferFormContent(
    firstInput: MutableState<String>,
    secondInput: MutableState<String>,
    thirdInput: MutableState<String>,
    leftInput: MutableState<String>,
    rightInput: MutableState<String>,
    activeFlag: MutableState<Boolean>
) {
    // spacedBy puts 8dp only between children, with none before the first or after the last.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each field keeps its own input rule: title up to 80, details up to 500, the code in
        // upper case [A-Z0-9-_] up to 30, the dates up to 10.
        OutlinedTextField(
            value = firstInput.value,
            onValueChange = StateSetter(13, firstInput),
            label = ButtonComposables.FirstFieldLabel,
            singleLine = true
        )
        // Multi-line, unlike its neighbours, so longer details wrap and the field grows taller
        // instead of scrolling sideways.
        OutlinedTextField(
            value = secondInput.value,
            onValueChange = StateSetter(14, secondInput),
            label = ButtonComposables.SecondFieldLabel,
            singleLine = false
        )
        OutlinedTextField(
            value = thirdInput.value,
            onValueChange = StateSetter(15, thirdInput),
            label = ButtonComposables.ThirdFieldLabel,
            singleLine = true
        )
        // Top alignment keeps both field tops level even if one of them grows taller than the
        // other.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both fields have weight 1f, so they split the width left after the 8dp gap equally.
            // In a 328dp row each gets 160dp.
            OutlinedTextField(
                value = leftInput.value,
                onValueChange = StateSetter(16, leftInput),
                label = ButtonComposables.LeftFieldLabel,
                placeholder = ButtonComposables.LeftFieldPlaceholder,
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            OutlinedTextField(
                value = rightInput.value,
                onValueChange = StateSetter(17, rightInput),
                label = ButtonComposables.RightFieldLabel,
                placeholder = ButtonComposables.RightFieldPlaceholder,
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
        }
        // The label's weight takes all free width, which pushes the switch against the end edge
        // and leaves Start arrangement nothing to place.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Chalu", modifier = Modifier.weight(1f))
            // Switch uses code 18 with activeFlag, following the same callback scheme as the text
            // fields.
            Switch(checked = activeFlag.value, onCheckedChange = StateSetter(18, activeFlag))
        }
    }
}
