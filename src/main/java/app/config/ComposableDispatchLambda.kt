/*
 * Calls one of seven composables, chosen by kind, from a two-argument function that receives a
 * Composer and flags. The first stored argument is cast to the model or handler the target
 * expects, and the second to its callback or handler type. The call is wrapped in a composable
 * lambda, then cast to the plain function form that takes a Composer and flags so it can be
 * invoked directly with the given composer.
 */
package app.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.config.RecomposeScopeImplKt.updateChangedFlags
import attendance.MemberCard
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
     * The casts are unchecked, so a wrong pairing of kind and stored values fails only when this
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, flags: Int) {
        // The kind check runs inside the lambda, so it is evaluated under the composer passed to
        // invoke.
        val content: @Composable () -> Unit = {
        when (kind) {
            0 -> UpdateDialog(target as UpdatePolicy, extra as ActionRunnable)
            1 -> PhoneEntryScreen(target as String, extra as (String) -> Unit)
            2 -> LibraryStatCard(target as LibraryStat, extra as () -> Unit)
            3 -> LibraryCard(target as Library, extra as () -> Unit)
            // Kinds 4 and 5 pass handler objects rather than plain lambdas, and the cast must
            // match the type each composable declares.
            4 -> AddSeatDialog(target as SeatActionHandler, extra as NumericFieldHandler)
            5 -> SeatCard(target as Seat, extra as ItemActionHandler)
            else -> MemberCard(target as Member, extra as () -> Unit)
        }
        }
        // A composable lambda compiles to a function that also takes the composer and change flags.
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
