/*
 * Draws the inside of the save button: a small spinner while the form is loading, otherwise a
 * label that depends on edit mode.
 */
package app.libraries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.SaveButtonContent(
    isEditMode: Boolean,
    uiState: State<LibraryFormUiState>,
) {
    // Reading the value here makes this composable recompose when the form state changes.
    val currentState = uiState.value
    // LoadingState shows a spinner instead of the label. Every other state shows the label.
    if (currentState is LoadingState) {
        // The 20dp height keeps the spinner within the button row, and onPrimary matches the label
        // colour.
        CircularProgressIndicator(
            modifier = Modifier.height(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
        )
    } else {
        val label = if (isEditMode) "Save Changes" else "Create Library"
        Text(label)
    }
}
