/*
 * Serializable holder for a single required, non-null message string.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(val message: String)
