/*
 * Holds a city and state pair for kotlinx.serialization; both fields are required and non-null.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ReverseResult(
    val city: String,
    val state: String,
)
