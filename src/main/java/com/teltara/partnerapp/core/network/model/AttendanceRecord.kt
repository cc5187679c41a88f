/*
 * Describes one attendance entry decoded from JSON, mapping snake_case keys to Kotlin properties.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing phone, check-in time or shift name keys decode as null.
 */
@Serializable
data class AttendanceRecord(
    val id: Int,
    @SerialName("student_name") val studentName: String,
    val phone: String? = null,
    @SerialName("attended_on") val attendedOn: String,
    @SerialName("checked_in_at") val checkedInAt: String? = null,
    @SerialName("shift_name") val shiftName: String? = null,
)
