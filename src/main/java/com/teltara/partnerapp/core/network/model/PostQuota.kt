/*
 * Serializable post quota whose absent fields decode as none used, three of three remaining and
 * not blocked.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostQuota(
    val used: Int = 0,
    val limit: Int = 3,
    val remaining: Int = 3,
    val blocked: Boolean = false,
    @SerialName("blocked_reason") val blockedReason: String? = null,
)
