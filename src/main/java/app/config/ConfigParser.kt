package app.config

import app.work.Utils

/** Reads the remote config document into an [AppConfig] (the parser is Utils.parseRemoteConfig). */
object ConfigParser {
    @JvmStatic
    fun parse(data: String): AppConfig = Utils.parseRemoteConfig(data)
}
