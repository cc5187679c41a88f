/*
 * Serializable request body with a single required text field that has no default.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PostTextRequest(
    val text: String,
)
