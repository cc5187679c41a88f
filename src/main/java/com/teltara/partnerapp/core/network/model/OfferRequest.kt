package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of an offer create or update.
 */
@Serializable
data class OfferRequest(
    val title: String,
    val details: String? = null,
    val code: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_to") val validTo: String? = null,
    @SerialName("is_active") val isActive: Boolean = true,
)
