/*
 * Holds one date's attendance records; an absent count or record list decodes as zero or empty.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AttendanceResponse(
    val date: String,
    val count: Int = 0,
    val records: List<AttendanceRecord> = emptyList(),
)
