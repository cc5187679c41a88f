package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a new library; the backend keeps it pending until reviewed.
 */
@Serializable
data class LibraryCreateRequest(
    val name: String,
    val address: String,
    val city: String,
    val phone: String? = null,
    val email: String? = null,
    val website: String? = null,
    val description: String? = null,
    @SerialName("opening_time") val openingTime: String? = null,
    @SerialName("closing_time") val closingTime: String? = null,
)
