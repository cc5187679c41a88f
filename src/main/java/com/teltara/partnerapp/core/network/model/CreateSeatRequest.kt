/*
 * Serializable payload for creating a seat, with snake_case keys such as library_id and
 * price_per_hour.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers may omit seatType, which then defaults to "individual".
 */
@Serializable
data class CreateSeatRequest(
    @SerialName("library_id") val libraryId: Int,
    @SerialName("seat_number") val seatNumber: String,
    @SerialName("seat_type") val seatType: String = "individual",
    @SerialName("price_per_hour") val pricePerHour: Double,
)
