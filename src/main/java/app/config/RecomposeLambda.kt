package app.config

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.bookings.BookingCard
import app.libraries.LibraryStatusLabel
import attendance.AttendanceRecordCard
import com.teltara.partnerapp.core.network.model.AttendanceRecord
import com.teltara.partnerapp.core.network.model.Booking

private class RecomposeLambda(
    private val captured: Any?,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set before updateChangedFlags, and the result goes to whichever
        // composable kind selects.
        val updated = RecomposeScopeImplKt.updateChangedFlags(flags or 1)
        // captured must have the type that the kind's branch casts to, or the call throws
        // ClassCastException. Any kind above 4 goes to AttendanceRecordCard.
        when (kind) {
            0 -> ScreenContent(captured as () -> Unit, composer, updated)
            1 -> MaintenanceBanner(captured as MaintenanceState, composer, updated)
            2 -> UpdateBanner(captured as UpdatePolicy, composer, updated)
            3 -> BookingCard(captured as Booking, composer, updated)
            4 -> LibraryStatusLabel(captured as String, composer, updated)
            else -> AttendanceRecordCard(captured as AttendanceRecord, composer, updated)
        }
    }
}
