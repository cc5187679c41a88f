/*
 * Models one review decoded by kotlinx.serialization, mapping snake_case JSON keys onto camelCase
 * properties.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so JSON omitting them still decodes; timestamps remain unparsed
 * strings.
 */
@Serializable
data class Review(
    val id: Int,
    val rating: Int,
    val comment: String? = null,
    @SerialName("user_name") val userName: String,
    @SerialName("owner_reply") val ownerReply: String? = null,
    @SerialName("owner_reply_at") val ownerReplyAt: String? = null,
    @SerialName("created_at") val createdAt: String,
    @SerialName("hidden_at") val hiddenAt: String? = null
)
