/*
 * Holds the arguments for one of three composable screens and, when invoked, casts them to that
 * screen's types and calls it. The kind number picks the screen, and the untyped fields mean
 * different things for each kind. Values stored under the wrong kind fail with a
 * ClassCastException only when invoke runs.
 */
package app.library.ui

import androidx.compose.runtime.Composable
import app.account.ProfileScreens
import app.items.ItemLambda
import app.nav2.LibraryNavCallback
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.PageLibrary
import com.teltara.partnerapp.core.network.model.PostQuota
import com.teltara.partnerapp.core.network.model.User

class LibraryScreenAction(private val value: Any?, private val flag: Boolean, private val owner: Any?, private val extra: Any?, private val callback: Any?, private val changedFlags: Int, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 shows the delete-account dialog.
        when (kind) {
            // For kind 0, extra is the navigation callback and callback is the picker callback.
            0 -> PartnerSections.LibraryDetails(value as PageLibrary, flag, owner as PostViewModel, extra as LibraryNavCallback, callback as PickerCallback)
            // For kind 1, extra holds the post quota and callback holds the picker launcher.
            1 -> PartnerSections.PostsList(value as List<OwnerPost>, extra as PostQuota, flag, owner as PostViewModel, callback as PickerLauncher)
            else -> ProfileScreens.showDeleteAccountDialog(value as User, flag, owner as ItemLambda, extra as PickerCallback, callback as () -> Unit)
        }
    }

    /**
     * Builds the posts list case with kind set to 1, storing the quota in extra.
     */
    constructor(value: List<OwnerPost>, extra: PostQuota, flag: Boolean, owner: PostViewModel, callback: PickerLauncher, changedFlags: Int) :
        this(value, flag, owner, extra, callback, changedFlags, 1)
}
