/*
 * Pairs each dialog button label with the text it renders, so a label constant can be called
 * directly inside a button's row content.
 */
package seats.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

enum class DialogButtonLabel {
    ADD {
        @Composable
        override fun RowScope.invoke() {
            Text("Add")
        }
    },
    CANCEL {
        @Composable
        override fun RowScope.invoke() {
            Text("Cancel")
        }
    };

    /**
     * Each constant supplies its own body; the RowScope receiver means it can only be called from
     * row-scoped content such as a button's.
     */
    @Composable
    abstract operator fun RowScope.invoke()
}
