/*
 * Runs one of several UI actions, chosen by kind, using captured values stored as Any? that each
 * branch casts to its own types. Kind 0 runs Google sign-in with a busy flag, kind 1 logs in, kind
 * 2 and the else branch pass form values to save handlers, and kind 3 posts a review reply. A
 * value of the wrong type for the chosen branch makes invoke throw ClassCastException.
 */
package app.imagecrop

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.auth.AuthViewModel
import app.common.ItemLambda
import app.library.ui.PartnerSections
import app.library.ui.SubmitTeamAction
import app.reviews.ui.PostReplyJob
import app.reviews.ui.ReviewsViewModel
import com.teltara.partnerapp.core.network.model.Review
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import seats.ui.NumericFieldHandler

internal class ActionLambda(private val field: Any?,
                                        private val default: MutableState<Any?>,
                                        private val author: Any?,
                                        private val state: Any?,
                                        private val kind: Int
) : () -> Unit {

    /**
     * Takes author before default and forwards them in the primary order, so both argument orders
     * end up in the same fields.
     */
    constructor(field: Any?, author: Any?, default: MutableState<Any?>, state: MutableState<Any?>, kind: Int) :
        this(field, default, author, state, kind)

    override fun invoke() {
      when(kind) {
          0 -> {
              val scope = field as CoroutineScope
              val ctx     = author          as Context
              val onToken = state as ItemLambda

              // default acts as the busy flag here: it is true while the token fetch runs and is
              // set back to false once the result has been handled.
              default.value = true
              scope.launch {
                  // CredentialTokenFetcher.fetchToken fail hone par exception nahi phenkta --
                  // sealed SignInResult hi return karta hai.
                  when (val result = CredentialTokenFetcher.fetchToken(ctx)) {
                      is GoogleIdToken -> onToken(result.idToken)
                      InitialState -> Unit        // user ne khud cancel kiya -- koi message nahi, chupchap
                      is FailedState    -> Toast.makeText(ctx, "Google sign-in nahi ho paya. Dobara koshish karein.", Toast.LENGTH_SHORT).show()
                  }
                  default.value = false
              }
          }
          1 -> {
              val focusManager = field as FocusManager
              focusManager.clearFocus()
              val email = default.value  as String
              val password= (state as MutableState<*>).value as String
              (author as AuthViewModel).login(email, password)
          }
          2-> {
              val  onSave = field as SubmitTeamAction
              PartnerSections.facilityOptions
              onSave(default.value as String, (author as MutableState<*>).value as String,
                  (state as MutableState<*>).value as File?)
          }
          3-> {
              val reply = author as Review
              val replyText = default.value as String
              val viewModel = field as ReviewsViewModel
              // launch returns at once, so the reply state is cleared right after the job starts,
              // not after it finishes.
              viewModel.viewModelScope.launch(block = PostReplyJob(viewModel, reply.id, replyText, null))
              (state as MutableState<Any?>).value = null
          }
          else -> {
              val   onSave = field as NumericFieldHandler
              // A price such as "12.5" parses to 12.5, while non-numeric text gives null; a null,
              // zero or negative price, or a blank seat number, skips the save.
              val price   = (default.value as String).toDoubleOrNull()
              val seatNumber = (author as MutableState<*>).value as String
              if (!seatNumber.isBlank() && price != null && price > 0.0) {
                  onSave(seatNumber, (state as MutableState<*>).value as String, price)
              }
          }
      }
    }
}
