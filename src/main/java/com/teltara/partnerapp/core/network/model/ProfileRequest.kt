/*
 * Holds partner profile fields for kotlinx.serialization to encode; each one is nullable and
 * defaults to null, so a caller sets only the values it has.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the camelCase properties to snake_case JSON keys; seats_total is carried as a
 * string, not a number.
 */
@Serializable
data class ProfileRequest(
    val tagline: String? = null,
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("contact_phone") val contactPhone: String? = null,
    @SerialName("is_24x7") val is24x7: Boolean? = null,
    @SerialName("seats_total") val seatsTotal: String? = null,
    val gender: String? = null,
    @SerialName("opening_time") val openingTime: String? = null,
    @SerialName("closing_time") val closingTime: String? = null,
    val facilities: List<String>? = null,
)
