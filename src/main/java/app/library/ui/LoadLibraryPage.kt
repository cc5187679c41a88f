/*
 * Loads a library's page by starting six API requests at once and writing the results into
 * uiState. Only the page request decides success, and the other five fall back to the values
 * already held. A capitalised wrapper runs the same load.
 */
package app.library.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.loadLibraryPage(viewModel: LibraryViewModel, id: Int) {
    // Loading is true only while no library is shown yet, so a refresh keeps the old content
    // visible.
    viewModel.uiState.update { it.copy(error = null, loading = it.library == null) }
    // coroutineScope cancels the sibling requests if one throws, and that exception reaches the
    // catches below.
    try { coroutineScope {
        val libraryDeferred = async { viewModel.api.getLibraryPage(id) }
        val shiftsDeferred = async { viewModel.api.getShifts(id).takeIf { it.isSuccessful }?.body() }
        val teamDeferred = async { viewModel.api.getTeam(id).takeIf { it.isSuccessful }?.body() }
        val offersDeferred = async { viewModel.api.getLibraryOffers(id).takeIf { it.isSuccessful }?.body() }
        val postsDeferred = async { viewModel.api.getOwnerPosts(id, null, 20, 1).takeIf { it.isSuccessful }?.body() }
        // Unlike the other four, the quota request also turns a thrown exception into null rather
        // than failing the whole load.
        val quotaDeferred = async { runCatching { viewModel.api.getPostQuota(id).takeIf { it.isSuccessful }?.body() }.getOrNull() }

        val dashboard = libraryDeferred.await()
        val body = dashboard.body()
        if (!dashboard.raw().isSuccessful || body == null) {
            viewModel.uiState.update { it.copy(error = viewModel.errorMessageOf(dashboard), loading = false) }
            return@coroutineScope
        }

        // Sections that failed to load keep their previous values.
        viewModel.uiState.update {
            it.copy(
                library = body.library,
                shifts = shiftsDeferred.await() ?: it.shifts,
                team = teamDeferred.await() ?: it.team,
                offers = offersDeferred.await() ?: it.offers,
                posts = postsDeferred.await()?.items ?: it.posts,
                quota = quotaDeferred.await() ?: it.quota,
                loading = false,
            )
        }
    } } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is not shown as an error.
        throw e
    } catch (_: Exception) {
        viewModel.uiState.update { it.copy(error = "Internet check karein aur dobara try karein", loading = false) }
    }
}

/** The page load under the name the view model calls it by. */
suspend fun CoroutineScope.LoadLibraryPage(viewModel: LibraryViewModel, id: Int) = loadLibraryPage(viewModel, id)
