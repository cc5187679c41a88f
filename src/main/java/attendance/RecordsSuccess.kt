/*
 * Records state with the loaded list and the count the response reported.
 */
package attendance

import com.teltara.partnerapp.core.network.model.AttendanceRecord

data class RecordsSuccess(val records: List<AttendanceRecord>, val count: Int) : QrUiState()
