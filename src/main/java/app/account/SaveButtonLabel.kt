/*
 * Button content that swaps the save label for an 18dp progress spinner while isLoading is true.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SaveButtonLabel(val isLoading: State<Boolean>) {
    @Composable
    fun RowScope.invoke() {
        // Reading isLoading.value here makes the label recompose when loading flips. onPrimary
        // keeps the spinner visible on a primary-coloured button.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.height(18.dp),
                color = MaterialTheme.colorScheme.onPrimary
            )
        } else {
            Text("Save Profile")
        }
    }
}
