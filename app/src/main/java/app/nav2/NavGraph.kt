package app.nav2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.LibraryBooks
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.rememberNavController
import app.config.ScreenComponents
import app.error.ErrorMessageMapper
import app.imagecrop.ScreenContentLambda
import app.update.UpdateInfo

object NavGraph {
    val navItems = listOf(
        BottomNavItem("Dashboard", Icons.Default.Dashboard, "dashboard"),
        BottomNavItem("Libraries", Icons.Default.LibraryBooks, "libraries"),
        BottomNavItem("Students", Icons.Default.Groups, "students"),
        BottomNavItem("Settings", Icons.Default.Settings, "settings"),
    )

    /**
     * Holds the same route strings as navItems. Keep both in step when adding a destination.
     */
    val routes = setOf("dashboard", "libraries", "students", "settings")

    @Composable
    fun AppNavHost(modifier: Modifier) {
        // Remembered so recomposition keeps one controller, shared by the effect, the host and the
        // route builder.
        val navController = rememberNavController()
        DisposableEffect(navController, ErrorMessageHolder(navController, 0))
        // Both flags are read before the host is built and handed to NavGraphRoutes as plain
        // values.
        val reviewsEnabled = ScreenComponents.isFeatureEnabled("reviews_enabled")
        val otpEnabled = ScreenComponents.isFeatureEnabled("otp_enabled")
        // Starts on "dashboard", the first bottom bar entry.
        UpdateInfo.NavHost(
            navController = navController,
            startDestination = "dashboard",
            modifier = modifier,
            contentAlignment = null,
            route = null,
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null,
            builder = NavGraphRoutes(
                navController = navController,
                otpEnabled = otpEnabled,
                reviewsEnabled = reviewsEnabled,
            ),
        )
    }

    @Composable
    fun ScreenHeader(title: String, subtitle: String) {
        ScreenComponents.ScreenHeaderBar(ReplyState.content)
    }

    @Composable
    fun AppScaffold(
        title: String,
        onBack: (() -> Unit)?,
        content: @Composable (Modifier) -> Unit,
    ) {
        // Every screen built with this scaffold observes errors while it is shown.
        ErrorMessageMapper.ObserveErrors()
        Scaffold(
            bottomBar = ScreenContentLambda(4, title, onBack),
            content = PaddedContent(content = content),
        )
    }

    @Composable
    fun SelectLibraryPlaceholder(modifier: Modifier) {
        // fillMaxSize with Center alignment keeps the hint centred in whatever space the caller
        // gives.
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = "Select a library to view students",
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
