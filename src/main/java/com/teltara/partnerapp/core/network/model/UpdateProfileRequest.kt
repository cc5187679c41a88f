/*
 * Profile update body; businessName serializes under the key business_name, and both fields
 * default to null.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequest(
    val name: String? = null,
    @SerialName("business_name") val businessName: String? = null,
)
