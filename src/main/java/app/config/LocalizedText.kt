/*
 * Pairs two nullable strings, en and hi, as one value with data-class equality.
 */
package app.config

data class LocalizedText(
    val en: String?,
    val hi: String?
)
