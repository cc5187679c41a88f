package app.reviews.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LibraryApi
import app.api.registerCallback
import com.teltara.partnerapp.core.network.model.Review
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the page most recently requested through loadPage, so that page can be fetched again
 * later.
 */
class ReviewsViewModel(private val api: LibraryApi) : ViewModel() {
    var page = 0

    private val pages = MutableStateFlow<LoadingState<Page<Review>>>(LoadingState.Idle)
    val pagesState: StateFlow<LoadingState<Page<Review>>> = pages

    private val postReplyState = MutableStateFlow<LoadingState<Unit>?>(null)
    val replyState: StateFlow<LoadingState<Unit>?> = postReplyState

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
            pages.loading {
                api.async { api.reviews(page) }.result()
            }
        }
    }
}
