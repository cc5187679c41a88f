package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a shift create or update; library is filled in just before sending.
 */
@Serializable
data class ShiftRequest(
    @SerialName("library_id") val library: Int? = null,
    val name: String,
    @SerialName("start_time") val startTime: String,
    @SerialName("end_time") val endTime: String,
    @SerialName("monthly_price") val monthlyPrice: Double,
    val seats: Int? = null,
    @SerialName("is_active") val isActive: Boolean? = null,
)
