package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A study shift; seats null means the library's whole capacity.
 */
@Serializable
data class Shift(
    val id: Int,
    val name: String,
    @SerialName("start_time") val startTime: String,
    @SerialName("end_time") val endTime: String,
    @SerialName("monthly_price") val monthlyPrice: Double = 0.0,
    val seats: Int? = null,
    @SerialName("active_students") val activeStudents: Int = 0,
    @SerialName("is_active") val isActive: Boolean = true,
)
