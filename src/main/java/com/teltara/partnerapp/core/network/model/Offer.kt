/*
 * Serializable offer record: only id and title are required, validity dates are plain strings read
 * from snake_case keys, and active defaults to true.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Offer(
    val id: Int,
    val title: String,
    val details: String? = null,
    val code: String? = null,
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_to") val validTo: String? = null,
    val active: Boolean = true
)
