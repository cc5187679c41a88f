/*
 * Serializable record of one city: its name, state and place id.
 */
package com.teltara.partnerapp.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CityResult(val name: String, val state: String, val placeId: String)
