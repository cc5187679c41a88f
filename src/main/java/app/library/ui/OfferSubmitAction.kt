/*
 * Turns an offer form's state holders into an OfferRequest and passes it to onSubmit when invoked
 * as a no-argument callback; text fields are trimmed, the active flag is passed unchanged.
 */
package app.library.ui

import androidx.compose.runtime.MutableState

import com.teltara.partnerapp.core.network.model.OfferRequest

class OfferSubmitAction(
    val onSubmit: SaveActionHandler,
    val title: MutableState<String>,
    val details: MutableState<String>,
    val code: MutableState<String>,
    val from: MutableState<String>,
    val to: MutableState<String>,
    val active: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Values are read at call time, so the latest edits are sent.
     */
    override fun invoke() {
        onSubmit.invoke(
            OfferRequest(
                title.value.trim(),
                details.value.trim(),
                code.value.trim(),
                from.value.trim(),
                to.value.trim(),
                active.value,
            ),
        )
    }
}
