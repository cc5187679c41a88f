package app.config

/**
 * The full remote config payload.
 */
data class AppConfig(
    /** Config version; a refresh only applies a config with a different version. */
    val version: Int = 0,

    /** Feature flags by key. */
    val flags: Map<String, Boolean> = emptyMap(),

    /** Accent color, if set. */
    val accent: Long? = null,

    /** Text overrides. Key → per-language value. */
    val texts: Map<String, LocalizedText> = emptyMap(),

    /** Update policy. */
    val update: UpdatePolicy = UpdatePolicy(),

    /** Maintenance state. */
    val maintenance: MaintenanceState = MaintenanceState()
)
