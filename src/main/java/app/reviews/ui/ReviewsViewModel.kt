package app.reviews.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LibraryApi
import app.api.registerCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the page most recently requested through loadPage, so that page can be fetched again
 * later.
 */
@HiltViewModel
class ReviewsViewModel @Inject constructor(val api: LibraryApi) : ViewModel() {
    var page = 0

    /** The page is a library id: its owner reviews. */
    val mutablePages = MutableStateFlow<ReviewsState>(LoadingState)
    val pages: StateFlow<ReviewsState> = mutablePages

    /** The last reply or delete outcome, until the screen has shown it. */
    val mutableStatus = MutableStateFlow<String?>(null)
    val status: StateFlow<String?> = mutableStatus

    init {
        // The callback reloads whichever page was last requested, because page is read when the
        // callback runs, not when it is registered.
        registerCallback(this) {
            loadPage(page)
        }
    }

    fun loadPage(page: Int) {
        this.page = page
        viewModelScope.launch {
            loadReviews(this@ReviewsViewModel, page)
        }
    }

    fun clearStatus() {
        mutableStatus.value = null
    }
}
