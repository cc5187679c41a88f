package app.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Pieces the screens share that follow the remote config: feature flags and their placeholder. */
object ScreenComponents {

    /** A feature is on unless the remote config's flags turn it off. */
    fun isFeatureEnabled(key: String): Boolean = RemoteConfigRepository.config.value.flags[key] ?: true

    /** Shown in place of a screen whose feature is turned off. */
    @Composable
    fun ScreenContainer(onBack: () -> Unit) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Yeh feature abhi band hai", style = MaterialTheme.typography.titleMedium)
            OutlinedButton(onClick = onBack) { Text("Wapas jaayein") }
        }
    }

    @Composable
    fun ScreenHeaderBar(title: String, subtitle: String?) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
