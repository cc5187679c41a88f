/*
 * Holds fixed label, placeholder and supporting-text lambdas, each created once with the object.
 * Every recomposition therefore passes the same lambda instance into a text field or button slot.
 */
package app.library.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels and placeholders of the profile form and the shift dialog. */
object ButtonStyle {
    val titleLabel: @Composable () -> Unit = { Text("Tagline") }
    val openTimeLabel: @Composable () -> Unit = { Text("Khulne ka time") }
    /**
     * The opening and closing placeholders are 24-hour examples, 06:00 and 22:00.
     */
    val openTimePlaceholder: @Composable () -> Unit = { Text("06:00") }
    val closeTimeLabel: @Composable () -> Unit = { Text("Band hone ka time") }
    val closeTimePlaceholder: @Composable () -> Unit = { Text("22:00") }
    val countLabel: @Composable () -> Unit = { Text("Kul seats") }
    val phoneLabel: @Composable () -> Unit = { Text("Contact phone") }
    val phonePlaceholder: @Composable () -> Unit = { Text("+91 98xxxxxxxx") }
    val phoneSupportingText: @Composable () -> Unit = { Text("Students is number par call karenge") }
    val addressLabel: @Composable () -> Unit = { Text("Video link") }
    val addressPlaceholder: @Composable () -> Unit = { Text("https://youtube.com/...") }
    /**
     * These two take RowScope, as Button content does, while the field labels are plain
     * composables.
     */
    val submitButtonContent: @Composable RowScope.() -> Unit = { Text("Profile save karein") }
    val backButtonContent: @Composable RowScope.() -> Unit = { Text("Naam, pata, description badlein") }
    val labelFieldLabel: @Composable () -> Unit = { Text("Shift ka naam") }
    val startFieldLabel: @Composable () -> Unit = { Text("Shuru") }
    /**
     * Shift times use the same HH:mm pattern as the opening and closing placeholders above.
     */
    val startFieldPlaceholder: @Composable () -> Unit = { Text("HH:mm") }
    val endFieldLabel: @Composable () -> Unit = { Text("Khatam") }
    val endFieldPlaceholder: @Composable () -> Unit = { Text("HH:mm") }
    val feeFieldLabel: @Composable () -> Unit = { Text("Fees (₹/maah)") }
    val seatsFieldLabel: @Composable () -> Unit = { Text("Seats") }
}
