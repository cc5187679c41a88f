/*
 * Team member record; a missing photo decodes to null, and a missing sort decodes to zero.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TeamMember(
    val id: Int,
    val name: String,
    val role: String,
    val photo: String? = null,
    val sort: Int = 0,
)
