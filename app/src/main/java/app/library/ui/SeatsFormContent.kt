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

/**
 * Stateless form: every field reads and writes the caller's MutableState directly, so the caller
 * owns the values and any validation.
 */
@Composable
fun SeatsFormContent(
    firstInput: MutableState<String>,
    secondInput: MutableState<String>,
    thirdInput: MutableState<String>,
    leftInput: MutableState<String>,
    rightInput: MutableState<String>,
    activeFlag: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Input is stored exactly as typed, with no trimming or parsing, so empty or non-numeric
        // text reaches the caller unchanged.
        OutlinedTextField(
            value = firstInput.value,
            onValueChange = { firstInput.value = it },
            label = ButtonComposables.FirstFieldLabel,
            singleLine = true
        )
        // This is the only field that allows multiple lines.
        OutlinedTextField(
            value = secondInput.value,
            onValueChange = { secondInput.value = it },
            label = ButtonComposables.SecondFieldLabel,
            singleLine = false
        )
        OutlinedTextField(
            value = thirdInput.value,
            onValueChange = { thirdInput.value = it },
            label = ButtonComposables.ThirdFieldLabel,
            singleLine = true
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the row width evenly between the two fields.
            OutlinedTextField(
                value = leftInput.value,
                onValueChange = { leftInput.value = it },
                label = ButtonComposables.LeftFieldLabel,
                placeholder = ButtonComposables.LeftFieldPlaceholder,
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            OutlinedTextField(
                value = rightInput.value,
                onValueChange = { rightInput.value = it },
                label = ButtonComposables.RightFieldLabel,
                placeholder = ButtonComposables.RightFieldPlaceholder,
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight pushes the Switch to the row's far end.
            Text("Chalu", modifier = Modifier.weight(1f))
            Switch(checked = activeFlag.value, onCheckedChange = { activeFlag.value = it })
        }
    }
}
