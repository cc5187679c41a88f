package attendance

/** The members list of one library and status. */
sealed class MembersState

object MembersLoading : MembersState()

/** Today's attendance records (the "Attendance & QR" tab). */
sealed class QrUiState

object RecordsLoading : QrUiState()
