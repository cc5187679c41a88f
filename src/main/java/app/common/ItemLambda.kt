package app.common

/** A callback that takes one text value (an ID token, a phone number). */
fun interface ItemLambda {
    operator fun invoke(value: String)
}
