/*
 * Holds a decoded reviews payload; only reviews is required, and avg_rating, total and unanswered
 * fall back to zero when missing.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewsResponse(
    val reviews: List<Review>,
    @SerialName("avg_rating") val avgRating: Double = 0.0,
    val total: Int = 0,
    val unanswered: Int = 0
)
