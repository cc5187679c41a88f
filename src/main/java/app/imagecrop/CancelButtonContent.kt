/*
 * Button content lambda, shared as one value, that draws a white Cancel label in a row.
 */
package app.imagecrop

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color

val CancelButtonContent: @Composable RowScope.() -> Unit = { Text("Cancel", color = Color.White) }
