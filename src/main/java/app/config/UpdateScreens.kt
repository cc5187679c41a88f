package app.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import java.util.Locale

/** Opens the update's download link in a browser; nothing happens without a link or a browser. */
fun openUpdateLink(context: Context, url: String?) {
    if (url.isNullOrBlank()) return
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The remote config's text for [key] in the device language (Hindi or English), else [fallback]. */
fun localizedString(key: String, fallback: String): String {
    val text = RemoteConfigRepository.config.value.texts[key] ?: return fallback
    return (if (Locale.getDefault().language == "hi") text.hi else text.en) ?: fallback
}

/** A full screen of a title, an optional message and buttons, centred. */
@Composable
internal fun CenteredMessage(title: String, message: String?, buttons: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        if (message != null) Text(message, textAlign = TextAlign.Center)
        buttons()
    }
}

/** The forced update: this version is below the config's minimum, so only the update is offered. */
@Composable
fun UpdateBanner(update: UpdatePolicy) {
    val context = LocalContext.current
    CenteredMessage("Naya version zaroori hai", update.message) {
        NonBlankButtonContent(update, context).invoke(currentComposer, 0)
        val activity = context as? Activity
        OutlinedButtonContent(activity?.let { { it.finish() } }).invoke(currentComposer, 0)
    }
}

/** The optional update, a banner above the content: update, or dismiss this version. */
@Composable
fun UpdateDialog(update: UpdatePolicy, onDismiss: () -> Unit) {
    val context = LocalContext.current
    Row(
        Modifier.fillMaxWidth().background(AppTheme.alertBackground).statusBarsPadding().padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(update.message ?: "Naya version aa gaya hai", Modifier.weight(1f), color = AppTheme.alertText)
        TextButton(onClick = ContextUpdateAction(context, update, 0)) {
            ComposableLambdas.dialogLambda.invoke(this, currentComposer, 0)
        }
        IconButton(onClick = onDismiss) { ComposableLambdas.closeIconLambda.invoke(currentComposer, 0) }
    }
}

/** A thin progress bar across the top while the app waits for the connection. */
@Composable
fun LoadingOverlay(message: String?) {
    Column(Modifier.fillMaxWidth().statusBarsPadding()) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
        if (message != null) Text(message, Modifier.padding(8.dp))
    }
}
