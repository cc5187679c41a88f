/*
 * Holds one library's seat, booking, earnings and rating figures, decoded from snake_case JSON
 * keys, with counts and earnings set to zero when a key is absent.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * avgRating falls back to null rather than zero when its key is missing, so a missing rating stays
 * distinct from a real rating of zero.
 */
@Serializable
data class LibraryStat(
    val id: Int,
    val name: String,
    val city: String,
    @SerialName("total_seats") val totalSeats: Int = 0,
    @SerialName("total_bookings") val totalBookings: Int = 0,
    @SerialName("today_bookings") val todayBookings: Int = 0,
    @SerialName("total_earnings") val totalEarnings: Double = 0.0,
    @SerialName("month_earnings") val monthEarnings: Double = 0.0,
    @SerialName("avg_rating") val avgRating: Double? = null,
    @SerialName("total_reviews") val totalReviews: Int = 0
)
