/*
 * Holds one post decoded from JSON, with snake_case keys mapped to camelCase properties; id, text
 * and created_at are required, and absent optional keys take defaults.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnerPost(
    val id: Int,
    val text: String,
    val image: String? = null,
    val status: String = "visible",
    @SerialName("hidden_reason") val hiddenReason: String? = null,
    @SerialName("report_count") val reportCount: Int = 0,
    @SerialName("created_at") val createdAt: String,
)
