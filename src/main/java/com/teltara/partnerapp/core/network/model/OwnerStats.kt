package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Aggregated earnings + seat health for every library owned by the partner.
@Serializable
data class OwnerStats(
    @SerialName("today_earnings")    val todayEarnings: Double = 0.0,
    @SerialName("month_earnings")    val monthEarnings: Double = 0.0,
    @SerialName("total_earnings")    val totalEarnings: Double = 0.0,
    @SerialName("today_bookings")    val todayBookings: Int    = 0,
    @SerialName("total_seats")       val totalSeats: Int       = 0,
    @SerialName("occupied_seats")    val occupiedSeats: Int    = 0,
    @SerialName("avg_rating")        val avgRating: Double?    = null,
    @SerialName("total_reviews")     val totalReviews: Int     = 0,
    val libraries: List<LibraryStat>   = emptyList(),
)
