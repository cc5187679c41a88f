package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One seat booking; seatNumber may be absent, then the seat id is shown.
 */
@Serializable
data class Booking(
    val id: Int,
    @SerialName("seat_id") val seatId: Int,
    @SerialName("seat_number") val seatNumber: String? = null,
    val status: String = "",
    @SerialName("booking_date") val bookingDate: String = "",
    @SerialName("start_time") val startTime: String = "",
    @SerialName("end_time") val endTime: String = "",
    @SerialName("user_name") val userName: String? = null,
    @SerialName("total_price") val totalPrice: Double = 0.0,
)
