/*
 * Hosts one of four screens behind a single composer-and-flags function, chosen by kind: 0
 * bookings, 1 seats, 2 attendance, any other the QR section. k1 is the first argument of every
 * screen, f1 and f2 are cast to the types that screen needs, and k2 supplies the change flags.
 */
package app.bookings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.nav2.NavCallbackAction
import attendance.AttendanceScreen
import attendance.AttendanceViewModel
import attendance.QrCodeSection
import attendance.QrUiState
import attendance.RefreshAction
import seats.ui.SeatViewModel
import seats.ui.SeatsScreen

class ComposeWrapper(
    private val k1: Int,
    private val f1: Any?,
    private val f2: Any?,
    private val k2: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, dirty: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                // If f1 or f2 does not match the types for the chosen kind, the cast throws
                // ClassCastException when the content runs.
                0 -> BookingsScreen(k1, f1 as NavCallbackAction, f2 as BookingsViewModel)
                1 -> SeatsScreen(k1, f1 as NavCallbackAction, f2 as SeatViewModel)
                2 -> AttendanceScreen(
                    k1,
                    f1 as Modifier,
                    f2 as AttendanceViewModel,
                )
                else -> QrCodeSection(k1, f1 as QrUiState, f2 as RefreshAction)
            }
        }
        // A composable lambda compiles to a function that also takes the composer and change flags;
        // the lowest flag forces the screen to run again.
        (content as (Composer, Int) -> Unit)(composer, k2 or 1)
    }
}
