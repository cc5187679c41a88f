package app.exception

import kotlinx.serialization.SerializationException

/**
 * Thrown when required fields are missing; [missingFields] lists them.
 */
class MissingFieldsException(
    val missingFields: ArrayList<String>, message: String?, cause: MissingFieldsException?
) : SerializationException(message, cause)
