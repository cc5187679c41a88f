package app.config

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.attendance.MemberCard
import app.auth.PhoneEntryScreen
import app.dashboard.ItemActionHandler
import app.dashboard.LibraryStatCard
import app.libraries.LibraryCard
import com.teltara.partnerapp.core.network.model.Library
import com.teltara.partnerapp.core.network.model.LibraryStat
import com.teltara.partnerapp.core.network.model.Member
import com.teltara.partnerapp.core.network.model.Seat
import seats.ui.AddSeatDialog
import seats.ui.NumericFieldHandler
import seats.ui.SeatActionHandler
import seats.ui.SeatCard

/**
 * Recomposition restart lambda for composables that take a value and a callback; [kind] picks the target.
 */
class ComposableDispatchLambda(
    val target: Any,
    val extra: Function<*>,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The target and extra arguments are cast per kind, so a mismatched pair throws
     * ClassCastException when recomposition restarts, not when the lambda is built.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // Kinds 0 to 5 each name one composable. Any kind outside that range falls through to
            // MemberCard.
            0 -> UpdateDialog(target as UpdateInfo, extra as ActionRunnable, composer, updateChangedFlags(changed or 1))
            1 -> PhoneEntryScreen(target as String, extra as (String) -> Unit, composer, updateChangedFlags(changed or 1))
            2 -> LibraryStatCard(target as LibraryStat, extra as () -> Unit, composer, updateChangedFlags(changed or 1))
            3 -> LibraryCard(target as Library, extra as () -> Unit, composer, updateChangedFlags(changed or 1))
            // For this kind, both arguments are handlers rather than a model value and a callback.
            4 -> AddSeatDialog(target as SeatActionHandler, extra as NumericFieldHandler, composer, updateChangedFlags(changed or 1))
            5 -> SeatCard(target as Seat, extra as ItemActionHandler, composer, updateChangedFlags(changed or 1))
            else -> MemberCard(target as Member, extra as () -> Unit, composer, updateChangedFlags(changed or 1))
        }
    }
}
