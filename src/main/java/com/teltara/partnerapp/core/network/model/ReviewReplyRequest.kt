/*
 * Serializes a reply body as a JSON object with the single key reply.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ReviewReplyRequest(val reply: String)
