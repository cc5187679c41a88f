/*
 * Packs the arguments for one of two composables into a single Function2 that can be stored and
 * re-invoked later with a Composer. Each constructor fixes kind and stores its arguments as
 * untyped fields. invoke switches on kind, casts the fields back to the expected parameter types
 * and calls the matching composable.
 */
package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.config.RecomposeScopeImplKt.updateChangedFlags
import app.config.ActionRunnable
import app.library.ui.PartnerSections.IconActionRow

// Restart lambda: kind 0 recomposes OtpCodeScreen, kind 1 recomposes IconActionRow.
public class ComposeLambdaAdapter : Function2<Composer, Int, Unit> {
    val kind: Int
    val first: Any
    val second: Any?
    val third: Function<*>?
    val fourth: Function<*>?
    val flags: Int
    val flags2: Int
    /**
     * Selects IconActionRow; here flags is the value later passed to updateChangedFlags.
     */
    constructor(first: () -> Unit, second: (() -> Unit)?, third: ((Composer, Int) -> Unit)?, fourth: ComposableLambda, flags: Int, flags2: Int) {
        this.kind = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
        this.flags2 = flags2
    }
    /**
     * Selects OtpCodeScreen; here flags is passed on as an ordinary screen argument, and flags2
     * goes to updateChangedFlags.
     */
    constructor(first: String, second: String?, flags: Int, third: OwnerLazyContent?, fourth: ActionRunnable?, flags2: Int) {
        this.kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
        this.flags2 = flags2
    }
    /**
     * The incoming changed value is ignored and replaced by the stored flags with bit 0 set; for
     * example, flags2 = 4 gives 5 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> (@Composable { OtpCodeScreen(this.first as String, this.second as String?, this.flags, this.third as (String) -> Unit, this.fourth as () -> Unit) } as (Composer, Int) -> Unit)(composer, updateChangedFlags(this.flags2 or 1))
            else -> (@Composable { IconActionRow(this.first as () -> Unit, this.second as (() -> Unit)?, this.third as (@Composable () -> Unit)?, this.fourth as @Composable () -> Unit) } as (Composer, Int) -> Unit)(composer, updateChangedFlags(this.flags or 1))
        }
    }
}
