/*
 * Wraps one of five composable calls (ActionPanel, CropDialog, StatCard, LibrariesScreen,
 * TeamMemberDialog) behind a single (Composer, Int) -> Unit function. The four untyped slots hold
 * the arguments, and kind picks which call reads them. The slots are cast back to each call's
 * parameter types only when invoke runs. The secondary constructor fills the slots for StatCard
 * and fixes kind at 2.
 */
package app.config

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.dashboard.LibraryStatsUi.StatCard
import app.imagecrop.CropDialog
import app.imagecrop.CropSpec
import app.libraries.LibrariesScreen
import app.libraries.LibrariesViewModel
import app.library.ui.PickerLauncher
import app.library.ui.SubmitTeamAction
import app.library.ui.TeamMemberRequest
import app.library.ui.PartnerSections.TeamMemberDialog
import com.teltara.partnerapp.core.network.model.TeamMember
import java.io.File

class ComposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Label goes in first, value in second, modifier in third and icon in fourth, matching the
     * order that the kind 2 branch reads them back.
     */
    constructor(modifier: Modifier, icon: ImageVector, label: String?, value: String, flags: Int) :
        this(label, value, modifier, icon, flags, 2)

    /**
     * Casts are unchecked, so a slot holding the wrong type for its kind fails only when the
     * content is composed, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is always set before the flags go through updateChangedFlags; for example flags 6
        // becomes 7.
        val updated = RecomposeScopeImplKt.updateChangedFlags(flags or 1)
        val content: @Composable () -> Unit = {
        when (kind) {
            0 -> ActionPanel(first as String, second as String, third as String, fourth as ComposableLambda)
            1 -> CropDialog(
                first as Uri,
                second as CropSpec,
                third as (File) -> Unit,
                fourth as () -> Unit,
            )
            // A null label is shown as an empty string.
            2 -> StatCard(
                third as Modifier,
                fourth as ImageVector,
                (first as String?).orEmpty(), second as String,
            )
            // Any kind other than 0 to 3 falls through to TeamMemberDialog.
            3 -> LibrariesScreen(
                first as Modifier,
                second as (Int) -> Unit,
                third as () -> Unit,
                fourth as LibrariesViewModel,
            )
            else -> TeamMemberDialog(
                first as TeamMember,
                second as PickerLauncher,
                third as () -> Unit,
                fourth as (TeamMemberRequest) -> Unit,
            )
        }
        }
        // A composable lambda compiles to a function that also takes the composer and change flags.
        (content as (Composer, Int) -> Unit)(composer, updated)
    }
}
