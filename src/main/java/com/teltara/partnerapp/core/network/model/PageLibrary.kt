/*
 * Holds one library page record decoded from JSON with kotlinx.serialization, mapping the
 * payload's snake_case keys to camelCase properties.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name are required. A payload without the other keys still decodes: a missing gender
 * becomes "all", status becomes "pending", is24x7 becomes false, facilities becomes empty, and the
 * optional text and image fields become null.
 */
@Serializable
data class PageLibrary(
    val id: Int,
    val name: String,
    val tagline: String? = null,
    val description: String? = null,
    @SerialName("opening_time") val openingTime: String? = null,
    @SerialName("closing_time") val closingTime: String? = null,
    @SerialName("is_24x7") val is24x7: Boolean = false,
    @SerialName("seats_total") val seatsTotal: Int? = null,
    val gender: String = "all",
    val facilities: List<String> = emptyList(),
    @SerialName("cover_image") val coverImage: String? = null,
    @SerialName("cover_thumb") val coverThumb: String? = null,
    @SerialName("poster_image") val posterImage: String? = null,
    @SerialName("poster_thumb") val posterThumb: String? = null,
    @SerialName("video_url") val videoUrl: String? = null,
    val status: String = "pending",
    @SerialName("contact_phone") val contactPhone: String? = null,
)
