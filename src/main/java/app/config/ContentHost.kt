package app.config

import android.content.SharedPreferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Shows exactly one of three states, in priority order: the maintenance banner, the update banner,
 * or the content with an optional update dialog.
 */
class ContentHost(
    private val uiState: State<AppConfig>,
    private val dismissedVersion: MutableIntState,
    private val content: @Composable (Modifier) -> Unit,
    private val online: State<Boolean>,
    private val prefs: SharedPreferences
) {
    @Composable
    operator fun invoke() {
        val a = this.uiState
        // Maintenance wins over everything, so while it is enabled neither update UI nor content
        // is composed.
        if (a.value.maintenance.enabled) {
            MaintenanceBanner(a.value.maintenance)
        } else if (RemoteConfigRepository.isUpdatePolicyValid(a.value)) {
            UpdateBanner(a.value.update)
        } else {
            // The update dialog is offered while the latest version is newer than this build's (4)
            // and the dismissed version is still below it
            val flag =
                4 < a.value.update.latestVersionCode && dismissedVersion.intValue < a.value.update.latestVersionCode
            Column(Modifier.fillMaxSize()) {
                // The loading overlay stays up while the app is offline.
                if (!online.value) {
                    LoadingOverlay(null)
                }
                if (flag) {
                    val update3 = a.value.update
                    UpdateDialog(update3, ActionRunnable(
                        prefs,
                        a,
                        dismissedVersion,
                        0
                    ))
                }
                val weight = Modifier.weight(1.0f)
                val t = weight
                // Status bar insets are always consumed while the update dialog is shown.
                // Otherwise they are consumed only while offline, under the loading overlay.
                val t2 = if (!(flag)) {
                    if (online.value) Modifier else Modifier.consumeWindowInsets(WindowInsets.statusBars)
                } else {
                    Modifier.consumeWindowInsets(WindowInsets.statusBars)
                }
                val then = t.then(t2)
                val modifier = then
                content(modifier)
            }
        }
    }
}
