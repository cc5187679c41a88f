/*
 * Serializable media entry: kind and URL are required, and the thumbnail is null when absent.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaResponse(
    val kind: String,
    val url: String,
    val thumb: String? = null,
)
