/*
 * Holds the app's root composables. UpdatePrompt reads the remote config, the stored
 * dismissed-version number and the online state, and hands them with the prefs to ContentHost,
 * which picks what to show. MaintenanceBanner fills the screen during maintenance; its retry
 * button gets a remembered checking flag and a coroutine scope.
 */
package app.config

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.api.SharedStates
import app.nav2.NavComposables
import app.theme.AppTheme

/** The whole screen while the backend is under maintenance, with a retry. */
@Composable
fun MaintenanceBanner(state: MaintenanceState) {
    // checking survives recomposition. The scope is tied to this banner, so work it starts is
    // cancelled when the banner leaves.
    val checking = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    CenteredMessage("App abhi maintenance mein hai", state.message) {
        ToggleButtonContent(checking, scope).invoke(currentComposer, 0)
    }
}

/** The app's root: the remote config decides between maintenance, a forced update, and the
 *  content with the optional update banner. */
@Composable
fun UpdatePrompt(modifier: Modifier) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("remote_config", Context.MODE_PRIVATE) }
    val config = RemoteConfigRepository.config.collectAsState()
    // Starts from the stored update_dismissed_vc, which is 0 when that key was never written.
    val dismissedVc = remember { mutableIntStateOf(prefs.getInt("update_dismissed_vc", 0)) }
    val online = SharedStates.onlineState.collectAsState()
    // Runs again only when the config's accent changes, not on every recomposition.
    LaunchedEffect(config.value.accent) { AppTheme.applyAccent(config.value.accent) }
    Box(modifier) {
        ContentHost(config, dismissedVc, { m -> NavComposables.host(m) }, online, prefs).invoke()
    }
}
