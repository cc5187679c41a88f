package app.config

import java.io.File

/**
 * Writes the remote-config JSON to config.json.tmp in the app's files directory
 * and then renames it to config.json.
 */
internal class ConfigWriter(private val json: String) {

    /**
     * The result comes from renameTo; false means config.json was not replaced and config.json.tmp
     * stays behind.
     */
    fun write(): Boolean {
        val tmp = File(RemoteConfigRepository.appContext.filesDir, "config.json.tmp")
        tmp.writeText(json)
        val target = File(RemoteConfigRepository.appContext.filesDir, "config.json")
        return tmp.renameTo(target)
    }
}
