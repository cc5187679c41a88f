package seats.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Slot contents of the seats screen: the dialog's Cancel and Add labels and the FAB's icon. */
object ButtonLambdas {
    @JvmField
    val textLambda: @Composable RowScope.() -> Unit = { with(DialogButtonLabel.CANCEL) { invoke() } }

    @JvmField
    val confirmButtonContent: @Composable RowScope.() -> Unit = { with(DialogButtonLabel.ADD) { invoke() } }

    @JvmField
    val iconLambda: @Composable () -> Unit = { Icon(Icons.Default.Add, "Add Seat") }
}
