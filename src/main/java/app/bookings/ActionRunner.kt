/*
 * Callback that clears the selected date for kind 0; otherwise it reloads bookings for the current
 * id, only when positive, and the selected date.
 */
package app.bookings

class ActionRunner(private val owner: BookingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.selectDate(null)
            else -> {
                val currentId = owner.currentId
                if (currentId > 0) {
                    owner.loadBookings(currentId, owner.uiState.value.selectedDate)
                }
            }
        }
    }
}
