/*
 * Serves as a no-argument click callback that saves the library form. On each call it reads every
 * field state and launches a coroutine in the view model's scope that either updates the library
 * identified by libraryId or creates a new one. Because the values are read at call time, later
 * edits to the fields do not change a save that has already started.
 */
package app.libraries

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LibrarySaveAction(
    private val isEditMode: Boolean,
    private val viewModel: LibraryViewModel,
    private val libraryId: Int?,
    private val nameState: MutableState<String>,
    private val cityState: MutableState<String>,
    private val addressState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val openingState: MutableState<String>,
    private val closingState: MutableState<String>,
) : () -> Unit {
    /**
     * Each call launches a new coroutine, so repeated taps start repeated saves.
     */
    override fun invoke() {
        val name = nameState.value
        val city = cityState.value
        val address = addressState.value
        val phone = phoneState.value
        val description = descriptionState.value
        val opening = openingState.value
        val closing = closingState.value
        val scope = viewModel.viewModelScope

        if (isEditMode) {
            // Edit mode requires a non-null libraryId; a null here throws before anything is
            // launched.
            val targetId = libraryId!!
            viewModel.viewModelScope.launch(
                block = updateLibraryAction(
                    viewModel = viewModel,
                    libraryId = targetId,
                    name = name,
                    city = city,
                    address = address,
                    phone = phone,
                    description = description,
                    opening = opening,
                    closing = closing,
                ),
            )
        } else {
            // In create mode libraryId is not used.
            scope.launch(
                block = createLibraryAction(
                    viewModel = viewModel,
                    name = name,
                    city = city,
                    address = address,
                    phone = phone,
                    description = description,
                    opening = opening,
                    closing = closing,
                ),
            )
        }
    }
}
