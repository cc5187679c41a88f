/*
 * Serializable member record decoded from snake_case JSON keys through SerialName. Only id,
 * library id, student name and phone are required, and every other field falls back to its default
 * when its key is missing.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing status decodes as active, fee and due amount as 0.0, isDue as false, and gender, dates
 * and shift as null.
 */
@Serializable
data class Member(
    val id: Int,
    @SerialName("library_id") val libraryId: Int,
    @SerialName("student_name") val studentName: String,
    val phone: String,
    val gender: String? = null,
    val status: String = "active",
    @SerialName("monthly_fee") val monthlyFee: Double = 0.0,
    @SerialName("start_date") val startDate: String? = null,
    @SerialName("end_date") val endDate: String? = null,
    @SerialName("is_due") val isDue: Boolean = false,
    @SerialName("due_amount") val dueAmount: Double = 0.0,
    @SerialName("shift_name") val shiftName: String? = null,
)
