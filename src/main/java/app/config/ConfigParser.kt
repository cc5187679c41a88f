package app.config

import org.json.JSONObject

/** Reads the remote config document into an [AppConfig]. */
object ConfigParser {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun parse(data: String): AppConfig {
        val root = JSONObject(data)
        // The "config" wrapper is optional; without it the sections are read from the root
        // itself.
        val config = root.optJSONObject("config") ?: root
        val featureFlags = config.optJSONObject("flags")
        val textOverrides = config.optJSONObject("texts")
        val updatePolicy = config.optJSONObject("update")
        val maintenanceMessage = config.optJSONObject("maintenance")
        // The revision always comes from the root, even when the sections sit under "config".
        // A missing revision becomes 0.
        val revision = root.optInt("version", 0)
        val featureFlags2 = featureFlags?.keys()?.asSequence()
            ?.mapNotNull(JsonEntryMapper(featureFlags, 0))
            ?.toMap() as Map<String, Boolean>? ?: emptyMap()
        // Anything that is not exactly "#" plus six hex digits yields null. For example,
        // "#FFF" gives null, while "#1A2B3C" gives 0xFF1A2B3C.
        val themeOverride = config.optJSONObject("theme")
        // Accent colour "#RRGGBB" becomes an opaque ARGB value
        val color = themeOverride?.optNonEmptyString("accent")
            ?.takeIf { Regex("^#[0-9a-fA-F]{6}$").matches(it) }
            ?.let { it.substring(1).toLong(16) or 0xff000000L }
        val textOverrides2 = textOverrides?.keys()?.asSequence()
            ?.mapNotNull(JsonEntryMapper(textOverrides, 1))
            ?.toMap() as Map<String, LocalizedText>? ?: emptyMap()
        // A missing section gives the default policy. Missing version codes inside a present
        // section become 0.
        val updatePolicy2 = if (updatePolicy != null) {
            val latestVersionCode = updatePolicy.optInt("latest_version_code", 0)
            val minVersionCode = updatePolicy.optInt("min_version_code", 0)
            val apkUrl = updatePolicy.optNonEmptyString("apk_url")
            val versionMessage = updatePolicy.optNonEmptyString("message")
            UpdatePolicy(latestVersionCode, minVersionCode, apkUrl, versionMessage)
        } else {
            UpdatePolicy()
        }
        val maintenanceState = if (maintenanceMessage != null) {
            val enabled = maintenanceMessage.optBoolean("enabled", false)
            val message = maintenanceMessage.optNonEmptyString("message")
            MaintenanceState(message, enabled)
        } else {
            MaintenanceState()
        }
        val appConfig = AppConfig(
            revision,
            featureFlags2,
            color,
            textOverrides2,
            updatePolicy2,
            maintenanceState
        )
        return appConfig
    }

    @JvmStatic
    fun JSONObject.optNonEmptyString(key: String): String? {
        // isNull is true both for a missing key and for an explicit JSON null.
        if (isNull(key)) {
            return null
        }
        val value = optString(key, "")
        // Blank values count as absent, so "  " returns null. Non-string values come back as
        // text; for example, 5 gives "5".
        return if (!value.isBlank()) value else null
    }
}
