package app.exception

/**
 * Thrown when required fields are missing; [missingFields] lists them.
 */
class MissingFieldsException(
    val missingFields: ArrayList<String>, message: String?, cause: MissingFieldsException?
) : FieldException(message, cause)
