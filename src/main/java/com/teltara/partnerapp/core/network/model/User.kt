package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in account. Only id is required; role tells an owner from other accounts.
 */
@Serializable
data class User(
    val id: Int,
    val name: String? = null,
    val email: String? = null,
    val role: String = "",
    val phone: String? = null,
    @SerialName("phone_verified_at") val phoneVerifiedAt: String? = null,
    @SerialName("has_password") val hasPassword: Boolean? = null,
    @SerialName("business_name") val businessName: String? = null,
)
