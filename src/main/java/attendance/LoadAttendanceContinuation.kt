/*
 * Loads attendance records into the view model's recordsState, showing any cached response first
 * and then the server's answer, which it also caches. Errors replace the state only when no cached
 * copy exists, so stale records stay visible when offline.
 */
package attendance

import app.util.ErrorMessageMapper
import app.offline.CacheRepository
import com.teltara.partnerapp.core.network.model.AttendanceResponse
import java.util.concurrent.CancellationException

internal suspend fun loadAttendance(viewModel: AttendanceViewModel, classId: Int, status: String?) {
    // The key combines both arguments, so each id and date pair is cached separately.
    val cacheKey = "attendance:${classId}:${status ?: ""}"
    val cached = CacheRepository.instance.getCached(cacheKey, AttendanceResponse.serializer())
    viewModel.recordsState.value =
        cached?.let { RecordsSuccess(it.records, it.count) } ?: RecordsLoading
    try {
        val response = viewModel.api.getAttendance(classId, status)
        val body = response.body()
        // A successful response without a body is treated like a failure.
        if (response.isSuccessful && body != null) {
            CacheRepository.instance.cache(cacheKey, body, AttendanceResponse.serializer())
            viewModel.recordsState.value = RecordsSuccess(body.records, body.count)
        } else if (cached == null) {
            viewModel.recordsState.value = RecordsError("Failed to load attendance")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Keep the cached list visible instead of showing an error.
        if (cached == null) {
            viewModel.recordsState.value = RecordsError(ErrorMessageMapper.messageOf(e))
        }
    }
}
