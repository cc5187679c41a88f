package app.config

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.io.File

/**
 * Holds the current [AppConfig] and refreshes it from the backend.
 *
 * A fetched config is saved to config.json. It is applied right away only when
 * the refresh is forced or when the maintenance or required-update state changes;
 * otherwise it is kept as the pending config.
 */
object RemoteConfigRepository {

    lateinit var appContext: Context

    private val refreshMutex  = Mutex()
    private val configState   = MutableStateFlow(AppConfig())

    val config: StateFlow<AppConfig> = configState.asStateFlow()

    /** Read by ConfigFetcher (Java) as a static field. */
    @JvmField
    internal val httpClient = lazy { OkHttpClient() }

    /** At start: the config.json saved by the last refresh becomes the applied config. */
    fun load() {
        val saved = runCatching { ConfigParser.parse(File(appContext.filesDir, "config.json").readText()) }
        configState.value = saved.getOrNull() ?: AppConfig()
        cachedConfig = null
    }

    /** True when the policy's minVersionCode is set and greater than 4. */
    fun isUpdatePolicyValid(config: AppConfig): Boolean {
        val p = config.update
        return p.minVersionCode > 0 && 4 < p.minVersionCode
    }

    @Volatile
    private var cachedConfig: AppConfig? = null

    /**
     * The mutex lets only one refresh run at a time, so two callers cannot both fetch and then
     * overwrite each other's pending config.
     */
    suspend fun refresh(force: Boolean): Boolean = refreshMutex.withLock {
        // Returns false without fetching until appContext has been set, since ConfigWriter needs
        // its files directory.
        if (!::appContext.isInitialized) return@withLock false
        // The pending config's version is sent when there is one, so a config that is already
        // saved but not applied is not fetched again.
        val currentVersion = (cachedConfig ?: configState.value).version
        // A forced refresh brings the pending config into effect even when nothing newer comes.
        if (force) cachedConfig?.let { configState.value = it; cachedConfig = null }
        var applied = false
        try {
            val raw = withContext(Dispatchers.IO) {
                (ConfigFetcher(currentVersion, null) as suspend CoroutineScope.() -> String?)(this)
            }
            if (raw == null) return@withLock false

            val fresh = ConfigParser.parse(raw)
            // A config with the same version is treated as nothing new and is neither saved nor
            // applied.
            if (fresh.version == currentVersion) return@withLock false

            withContext(Dispatchers.IO) { ConfigWriter(raw).write() }

            // Both checks compare against the applied config, not the pending one.
            val maintenanceChanged = fresh.maintenance.enabled != configState.value.maintenance.enabled
            val updateChanged = isUpdatePolicyValid(fresh) != isUpdatePolicyValid(configState.value)

            if (force || maintenanceChanged || updateChanged) {
                configState.value = fresh
                cachedConfig = null
            } else {
                cachedConfig = fresh
            }
            // This is true whether the fresh config was applied or only kept as pending.
            applied = true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Only the exception class name is logged, and the method returns false.
            Log.w("RemoteConfig", "refresh failed: ${e.javaClass.simpleName}")
        }
        applied
    }
}
