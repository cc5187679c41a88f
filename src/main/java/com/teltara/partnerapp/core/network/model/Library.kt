package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A library as the owner's list and forms read it; absent optional keys read as null.
 */
@Serializable
data class Library(
    val id: Int,
    val name: String,
    val city: String = "",
    val address: String = "",
    val phone: String? = null,
    val email: String? = null,
    val website: String? = null,
    val description: String? = null,
    @SerialName("opening_time") val openingTime: String? = null,
    @SerialName("closing_time") val closingTime: String? = null,
    val status: String = "pending",
)
