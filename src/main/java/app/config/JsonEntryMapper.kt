/*
 * Turns a single JSON key into a key/value pair for the config maps, and returns null to drop the
 * key.
 */
package app.config

import org.json.JSONObject

internal class JsonEntryMapper(
    private val json: JSONObject,
    private val kind: Int,
) : (String) -> Pair<String, Any>? {

    override fun invoke(k: String): Pair<String, Any>? = when (kind) {
        // Kind 0 keeps only Boolean values, so a string "true" is dropped.
        0 -> json.opt(k).let { it as? Boolean }?.let { Pair(k, it) }
        else -> {
            val t = json.optJSONObject(k) ?: return null
            // A JSON null or blank string gives null, so {"en":" "} yields en = null.
            Pair(k, LocalizedText(
                en = if (t.isNull("en")) null else t.optString("en", "").takeIf { !it.isBlank() },
                hi = if (t.isNull("hi")) null else t.optString("hi", "").takeIf { !it.isBlank() }
            ))
        }
    }
}
