/*
 * Fills a lazy list with the library page's two items: the photos section and the form fields
 * section. Every form state holder comes in from the caller, so values typed into the form outlive
 * this builder. The builder is itself a function over LazyListScope.
 */
package app.library.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.teltara.partnerapp.core.network.model.PageLibrary

class LibraryContentBuilder(
    private val library: PageLibrary,
    private val isLoading: Boolean,
    private val callbacks: PickerCallback,
    private val viewModel: PostViewModel,
    private val taglineState: MutableState<String>,
    private val seatsState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val videoState: MutableState<String>,
    private val onNavigate: () -> Unit,
    private val is24State: MutableState<Boolean>,
    private val openingState: MutableState<String>,
    private val closingState: MutableState<String>,
    private val genderState: MutableState<String>,
    private val facilitiesState: MutableState<Set<String>>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The fixed keys and content types let the lazy list keep each item's state across
        // recompositions. PhotosSection is built and then invoked with the item scope.
        scope.item(key = "images", contentType = "images") { PhotosSection(library, isLoading, callbacks, viewModel)(this) }
        scope.item(key = "fields", contentType = "fields") {
            // These arguments are passed by position in an order unlike the constructor's, so they
            // must follow PageFormItem's own parameter order.
            PageFormItem(
                taglineState, seatsState, phoneState, videoState, isLoading, onNavigate, is24State,
                openingState, closingState, genderState, facilitiesState, viewModel, library,
            )(this)
        }
    }
}
