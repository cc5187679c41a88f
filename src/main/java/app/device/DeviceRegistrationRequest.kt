package app.device

import kotlinx.serialization.Serializable

/** A push token registered for the signed-in owner. */
@Serializable
data class DeviceRegistrationRequest(
    val token: String,
    val platform: String = "android",
)
