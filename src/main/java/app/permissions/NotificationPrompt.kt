/*
 * Shows a one-time dialog asking for the notification permission, with its visibility kept in a
 * remembered state. That state starts from the current grant and a SharedPreferences flag. The
 * buttons and an outside dismissal change the state through helper actions, and an effect keyed on
 * it hands prefs and the state to NotificationPromptSaver on each change.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.config.StateActionLambda
import app.imagecrop.ButtonLabelContent
import app.imagecrop.NotificationPromptSaver
import app.imagecrop.NotificationTextLambda
import app.imagecrop.StateResetAction
import kotlinx.coroutines.CoroutineScope

/**
 * Asks once for the notification permission (Android 13+): "Chalu karein" hides the prompt and
 * requests POST_NOTIFICATIONS, "Abhi nahi" hides it. Once hidden, NotificationPromptSaver records
 * `notif_prompt_done`, so the prompt does not come back.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun NotificationPrompt() {
    // SDK_INT is fixed for the life of the process, so returning before the remember calls never
    // changes which slots a composition uses.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("notification_prompt", Context.MODE_PRIVATE) }
    val show = remember {
        // This is computed once per composition: the prompt shows only if the permission is
        // missing and the flag is unset, so a permission that is already granted hides it even
        // when the flag is false.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        mutableStateOf(!granted && !prefs.getBoolean("notif_prompt_done", false))
    }
    // The result callback is empty, so the outcome of the request is not read here.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    LaunchedEffect(show.value, block = NotificationPromptSaver(prefs, show, null) as suspend CoroutineScope.() -> Unit)
    // This returns only after the launcher and the effect are set up, so both stay registered
    // while the dialog is hidden.
    if (!show.value) return
    AlertDialog(
        onDismissRequest = StateResetAction(1, show) as () -> Unit,
        confirmButton = {
            TextButton(onClick = StateActionLambda(1, PermissionLauncher(launcher), show)) {
                with(ButtonLabelContent.resumeButton) { invoke() }
            }
        },
        dismissButton = {
            TextButton(onClick = StateResetAction(1, show) as () -> Unit) {
                with(ButtonLabelContent.fallbackButton) { invoke() }
            }
        },
        title = { NotificationTextLambda.titleContent.invoke(currentComposer, 0) },
        text = { NotificationTextLambda.bodyContent.invoke(currentComposer, 0) },
    )
}
