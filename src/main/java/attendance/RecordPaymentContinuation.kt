/*
 * Sends a payment amount for one membership and reports the outcome as text in paymentState. On
 * success it reloads the class's active members so the list reflects the payment. Cancellation is
 * rethrown, and any other exception becomes a mapped message.
 */
package attendance

import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.MemberPaymentRequest
import kotlinx.coroutines.CancellationException

internal suspend fun recordPayment(
    viewModel: AttendanceViewModel,
    membershipId: Int,
    amount: Double,
    classId: Int
) {
    try {
        val response = viewModel.api.addMemberPayment(
            membershipId,
            MemberPaymentRequest(amount = amount)
        )
        if (response.isSuccessful) {
            viewModel.paymentState.value = "Payment recorded successfully"
            viewModel.loadMembers(classId, "active")
        } else {
            viewModel.paymentState.value = "Failed to record payment"
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        viewModel.paymentState.value = ErrorMessageMapper.messageOf(e)
    }
}
