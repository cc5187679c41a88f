/*
 * Describes one seat decoded from JSON whose snake_case keys map to properties through SerialName.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with defaults may be left out of the JSON: a missing seat_type becomes individual,
 * is_available becomes true and room_id becomes null.
 */
@Serializable
data class Seat(
    val id: Int,
    @SerialName("library_id") val libraryId: Int,
    @SerialName("seat_number") val seatNumber: String,
    @SerialName("seat_type") val seatType: String = "individual",
    @SerialName("price_per_hour") val pricePerHour: Double,
    @SerialName("is_available") val isAvailable: Boolean = true,
    @SerialName("room_id") val roomId: Int? = null
)
