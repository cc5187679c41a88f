package app.result

/** The value handed to Utils.onResult; nothing reads a member of it. */
interface Payload
