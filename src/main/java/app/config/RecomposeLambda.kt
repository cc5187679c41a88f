/*
 * Renders one of six composables from a single captured argument, with kind choosing the call and
 * the cast.
 */
package app.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.bookings.BookingCard
import app.libraries.StatusLabel
import attendance.AttendanceRecordCard
import com.teltara.partnerapp.core.network.model.AttendanceRecord
import com.teltara.partnerapp.core.network.model.Booking

private class RecomposeLambda(
    private val captured: Any?,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The flags are ORed with 1 before updateChangedFlags, so 0 becomes 1.
        val updated = RecomposeScopeImplKt.updateChangedFlags(flags or 1)
        val content: @Composable () -> Unit = {
        when (kind) {
            0 -> ScreenComponents.ScreenContainer(captured as () -> Unit)
            1 -> MaintenanceBanner(captured as MaintenanceState)
            2 -> UpdateBanner(captured as UpdatePolicy)
            3 -> BookingCard(captured as Booking)
            // Any kind above 4 renders AttendanceRecordCard.
            4 -> StatusLabel(captured as String)
            else -> AttendanceRecordCard(captured as AttendanceRecord)
        }
        }
        // A composable lambda compiles to a function that also takes the composer and change flags.
        (content as (Composer, Int) -> Unit)(composer, updated)
    }
}
