/*
 * An immutable snapshot of the library page: the loading and busy flags, an error text, the
 * library, and its shifts, team, offers, posts and post quota.
 */
package app.library.ui

import com.teltara.partnerapp.core.network.model.Offer
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.PageLibrary
import com.teltara.partnerapp.core.network.model.PostQuota
import com.teltara.partnerapp.core.network.model.Shift
import com.teltara.partnerapp.core.network.model.TeamMember

data class LibraryState(
    val loading: Boolean,
    val error: String?,
    val library: PageLibrary?,
    val shifts: List<Shift>,
    val team: List<TeamMember>,
    val offers: List<Offer>,
    val posts: List<OwnerPost>,
    val quota: PostQuota,
    val busy: Boolean,
) {
    /**
     * The text is labelled State rather than LibraryState and lists every field in declaration
     * order.
     */
    override fun toString(): String =
        "State(loading=$loading, error=$error, library=$library, shifts=$shifts, team=$team, offers=$offers, posts=$posts, quota=$quota, busy=$busy)"

    // The page content's names for the same fields
    val isLoading: Boolean get() = loading
    /**
     * Reads straight through to error, so the two names always give the same value.
     */
    val errorMessage: String? get() = error
    val isBusy: Boolean get() = busy
}

/** The page state under the name the page content gives it. */
typealias LibraryUiState = LibraryState

