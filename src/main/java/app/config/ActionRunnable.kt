/*
 * Runs one of eleven small UI actions when invoked with no arguments, chosen by kind, with every
 * input taken from three untyped slots that each branch casts to the types it expects. Kinds 0 to
 * 9 each have their own branch, and any other kind falls through to bottom-bar navigation. Each
 * slot's meaning depends on kind, so a caller must pass values in the order that branch casts
 * them, or the cast throws ClassCastException. Several branches first change Compose state and
 * then hand off to a view model, a launcher or a callback.
 */
package app.config

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import attendance.MemberClickHandler
import app.auth.CodeEntry
import app.auth.LoginViewModel
import app.bookings.BookingsViewModel
import app.common.ResultCallback
import app.api.Endpoints
import app.library.ui.CreatePostCall
import app.library.ui.DeletePostCall
import app.library.ui.LibraryState
import app.library.ui.PostViewModel
import app.library.ui.RemoveOfferCall
import app.library.ui.RemoveTeamMemberCall
import app.library.ui.ResetFormAction
import app.nav2.BottomNavItem
import com.teltara.partnerapp.core.network.model.Member
import com.teltara.partnerapp.core.network.model.Offer
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.TeamMember
import java.io.File
import java.time.Instant
import java.time.ZoneId

/** No-argument actions over three captured values; [kind] picks the action. */
@OptIn(ExperimentalMaterial3Api::class)
class ActionRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function0<Unit> {

    /**
     * Puts state in the second slot and rowScope in the third, because branch 6 reads the context
     * from first and the library state from second.
     */
    constructor(context: Context, rowScope: RowScope, state: State<*>) : this(context, state, rowScope, 6)

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val config = second as State<AppConfig>
                val dismissed = third as MutableIntState
                // The in-memory value is set first so the number written to preferences is the
                // same one the screen now holds; apply() writes it asynchronously.
                dismissed.intValue = config.value.update.latestVersionCode
                (first as SharedPreferences).edit().putInt("update_dismissed_vc", dismissed.intValue).apply()
                Unit
            }

            1 -> {
                val s = second as CodeEntry
                val resendSeconds = third as MutableState<Int>
                // The resend value is reset to 60 before sendOtp is called with the phone held in
                // CodeEntry.
                resendSeconds.value = 60
                (first as LoginViewModel).sendOtp(s.phone)
            }

            2 -> {
                val datePickerState = first as DatePickerState
                val showPicker = third as MutableState<Boolean>
                // The picker is hidden whether or not a date was chosen, and a null selection
                // leaves the view model's date unchanged.
                showPicker.value = false
                val millis = datePickerState.selectedDateMillis
                if (millis != null) {
                    // Converts in the device time zone, so millis 0 gives 1970-01-01 under UTC but
                    // 1969-12-31 under a zone five hours behind UTC.
                    val date = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
                    (second as BookingsViewModel).selectDate(date)
                }
                Unit
            }

            3 -> {
                val viewModel = first as PostViewModel
                val member = second as TeamMember
                val pendingRemove = third as MutableState<Any?>
                val id = member.id
                // Only the id is copied into the call object, and pendingRemove is cleared as soon
                // as submit returns. Branches 4 and 5 follow the same pattern for offers and
                // posts.
                viewModel.submit("Team member hataya", ResultCallback(8), RemoveTeamMemberCall(viewModel, id))
                pendingRemove.value = null
            }

            4 -> {
                val viewModel = first as PostViewModel
                val offer = second as Offer
                val pendingRemove = third as MutableState<Any?>
                val id = offer.id
                viewModel.submit("Offer hataya", ResultCallback(8), RemoveOfferCall(viewModel, id))
                pendingRemove.value = null
            }

            5 -> {
                val viewModel = first as PostViewModel
                val post = second as OwnerPost
                val pendingRemove = third as MutableState<Any?>
                val id = post.id
                viewModel.submit("Post delete ho gayi", ResultCallback(8), DeletePostCall(viewModel, id))
                pendingRemove.value = null
            }

            6 -> {
                val context = first as Context
                val state = second as State<LibraryState>
                val library = state.value.library
                if (library != null) {
                    // Any status other than exactly "active", including a different letter case,
                    // shows the toast and opens nothing. A null library does nothing at all.
                    if (library.status != "active") {
                        Toast.makeText(
                            context,
                            "Preview library live hone ke baad khulega",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // A missing browser must not crash the screen.
                        runCatching {
                            // trimEnd removes every trailing slash, so a base ending in "//" still
                            // yields exactly one slash before "library/" and the id, for example
                            // base plus "/library/42".
                            val url = Endpoints.url("https://library-portal.example").trimEnd('/') + "/library/" + library.id
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                )
                            )
                        }
                    }
                }
            }

            7 -> {
                val viewModel = first as PostViewModel
                val text = second as MutableState<String>
                val photo = third as MutableState<File?>
                // Text and photo are read now, so the call gets this moment's values, while
                // ResetFormAction gets the states themselves.
                val value = text.value
                val file = photo.value
                viewModel.submit("Post live ho gayi", ResetFormAction(text, photo, 3), CreatePostCall(viewModel, value, file))
            }

            8 -> {
                val type = first as String
                val seatType = second as MutableState<String>
                val expanded = third as MutableState<Boolean>
                // Stores the chosen type and closes the dropdown in the same click.
                seatType.value = type
                expanded.value = false
            }

            9 -> {
                val handler = first as MemberClickHandler
                val member = second as Member
                val checkingId = third as MutableState<Any?>
                // checkingId is cleared only after the handler returns; an exception from the
                // handler leaves it set.
                handler.invoke(member)
                checkingId.value = null
            }

            else -> {
                // currentRoute is the route captured when this object was built, not one read at
                // click time.
                val currentRoute = first as String
                val item = second as BottomNavItem
                val onNavigate = third as (String) -> Unit
                val route = item.route
                // Clicking the item for the route already shown does nothing, for example "home"
                // against "home".
                if (currentRoute != route) {
                    onNavigate(route)
                }
                Unit
            }
        }
    }
}
