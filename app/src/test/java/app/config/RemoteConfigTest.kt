/*
 * Covers RemoteConfigRepository, ConfigParser, ConfigRefreshWorker, the response cache and
 * ResponseSink. The first test walks one config through its states: a maintenance change applies
 * at once, while a flag-only change is saved but held pending. The pending version is then sent so
 * the server answers 304, a forced refresh applies it, and load() reads the saved copy back. Other
 * tests run the worker by hand, fill the cache past its limit, and check that ResponseSink holds
 * messages until a Messenger is attached.
 */
package app.config

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.WorkerParameters
import com.teltara.partnerapp.core.config.ConfigRefreshWorker
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import app.offline.CacheRepository
import app.offline.CachedResponse
import app.offline.ResponseSink
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.robolectric.Shadows.shadowOf
import com.teltara.partnerapp.StubServerRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RemoteConfigTest {
    @get:Rule val server = StubServerRule()

    /**
     * Nests flags and maintenance under a config key; ConfigScreensTest serves them at the top
     * level.
     */
    private fun config(version: Int, maintenance: Boolean = false, flags: String = "{}") = server.server.config(
        """{"version": $version, "config": {"flags": $flags, "maintenance": {"enabled": $maintenance, "message": "Kaam chal raha hai"}}}"""
    )

    @Test
    fun refreshAppliesKeepsPendingAndSkipsUnchanged() = runBlocking {
        // maintenance turned on: applied at once and saved
        config(5, maintenance = true)
        // true means a new config was fetched.
        assertTrue(RemoteConfigRepository.refresh(false))
        assertEquals(5, RemoteConfigRepository.config.value.version)
        assertTrue(RemoteConfigRepository.config.value.maintenance.enabled)
        // only a flag changed: saved but kept pending
        config(6, maintenance = true, flags = """{"reviews_enabled": false}""")
        assertTrue(RemoteConfigRepository.refresh(false))
        // The version stays 5 and the flag still reads enabled: the fetched config was saved, not
        // applied.
        assertEquals(5, RemoteConfigRepository.config.value.version)
        assertTrue(ScreenComponents.isFeatureEnabled("reviews_enabled"))
        // the pending version is sent, so the server answers 304
        assertFalse(RemoteConfigRepository.refresh(false))
        // a forced refresh brings the pending one into effect though the server has nothing newer
        RemoteConfigRepository.refresh(true)
        // The return value is not checked; the version shows the pending config took effect.
        assertEquals(6, RemoteConfigRepository.config.value.version)
        // at the next start the saved config is read back
        RemoteConfigRepository.load()
        assertEquals(6, RemoteConfigRepository.config.value.version)
        assertFalse(ScreenComponents.isFeatureEnabled("reviews_enabled"))
        // A flag missing from the saved flags still reads as enabled.
        assertTrue(ScreenComponents.isFeatureEnabled("otp_enabled"))
    }

    @Test
    fun parserReadsEveryUpdateField() {
        // The blank message is expected to parse as null.
        val update = ConfigParser.parse(
            """{"version": 2, "update": {"latest_version_code": 7, "min_version_code": 5, "apk_url": "https://x/a.apk", "message": " "}, "theme": {"accent": "#1A2B3C"}}"""
        )
        assertEquals(UpdatePolicy(7, 5, "https://x/a.apk", null), update.update)
        // A #RRGGBB colour becomes an ARGB Long with full alpha, so #1A2B3C gives 0xFF1A2B3C.
        assertEquals(0xFF1A2B3CL, update.accent)
        assertTrue(RemoteConfigRepository.isUpdatePolicyValid(update))
    }

    @Test
    fun workerEnqueuedAtStartRefreshes() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // single() also asserts that exactly one unique work named config_refresh was enqueued at
        // app start.
        val enqueued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("config_refresh").get().single()
        // The work waits for a connected network.
        assertEquals(NetworkType.CONNECTED, enqueued.constraints.requiredNetworkType)
        // Robolectric runs no scheduled job, so the worker is run here as WorkManager would
        config(9, maintenance = true)
        val wm = WorkManagerImpl.getInstance(context)
        // Built from the WorkManager instance's own executors, database-backed updaters and worker
        // factory.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, Dispatchers.Default, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor),
        )
        // doWork succeeds, and the maintenance config served just before is now applied.
        assertEquals(ListenableWorker.Result.success(), ConfigRefreshWorker(context, params).doWork())
        assertTrue(RemoteConfigRepository.config.value.maintenance.enabled)
    }

    @Test
    fun cacheServesStoredResponsesAndKeepsTheNewest200() = runBlocking {
        // With the server stopped, even a forced refresh fetches nothing.
        server.server.stop()
        assertFalse(RemoteConfigRepository.refresh(true))
        // The test expects the cache database to be open by now.
        val dao = CacheRepository.db!!.responseCache()
        // Keys old:0 to old:199 with timestamps 0 to 199, which fills the cache to 200.
        repeat(200) { dao.cache(CachedResponse("old:$it", "[\"$it\"]", it.toLong())) }
        // The 201st entry is the newest, so the oldest, old:0, is the one expected to go.
        CacheRepository.cache("libraries", listOf("Gyan"), ListSerializer(String.serializer()))
        assertEquals(listOf("Gyan"), CacheRepository.getCached("libraries", ListSerializer(String.serializer())))
        assertNull(CacheRepository.getCached("old:0", ListSerializer(String.serializer())))
        // old:1 survives; it is read through instance this time rather than the shortcut.
        assertEquals(listOf("1"), CacheRepository.instance.getCached("old:1", ListSerializer(String.serializer())))
    }

    @Test
    fun sinkKeepsMessagesUntilAServiceIsBound() {
        // The Unconfined dispatcher runs the sink's work in the calling thread, so each call takes
        // effect before the next line.
        val sink = ResponseSink(Dispatchers.Unconfined)
        sink.enqueue(Message.obtain(null, 1))
        // With no service set, both messages are held.
        sink.sendMessage(2)
        val received = mutableListOf<Int>()
        // Setting service is expected to flush the held messages first, in order, before 3 is
        // sent.
        sink.service = Messenger(Handler(Looper.getMainLooper()) { received.add(it.what) })
        sink.sendMessage(3)
        // The Messenger's handler is on the main looper, so idling it delivers the posted
        // messages.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2, 3), received)
    }
}
