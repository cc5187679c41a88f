/*
 * Builds the app's navigation shell: a NavHost whose start route depends on the stored session
 * token, and a scaffold with a four-tab bottom bar that wraps each screen. AppNavHost creates the
 * controller, reads two feature flags and hands both to NavGraphRoutes, which registers the
 * destinations. AppScaffold draws the bar from navItems and passes the chosen route back through
 * onNavigate. It gives the screen a padded modifier through PaddedContent.
 */
package app.nav2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.LibraryBooks
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.config.ScreenComponents
import app.permissions.NotificationPrompt
import app.util.ErrorMessageMapper
import dagger.hilt.android.EntryPointAccessors

object NavGraph {
    /**
     * The list order is the left-to-right tab order, and each route string goes unchanged to
     * onNavigate.
     */
    val navItems = listOf(
        BottomNavItem("Dashboard", Icons.Default.Dashboard, "dashboard"),
        BottomNavItem("Libraries", Icons.Default.LibraryBooks, "libraries"),
        BottomNavItem("Students", Icons.Default.Groups, "students"),
        BottomNavItem("Settings", Icons.Default.Settings, "settings"),
    )

    /**
     * Holds the same four route strings as navItems, as a set for lookups; adding a tab means
     * updating both.
     */
    val routes = setOf("dashboard", "libraries", "students", "settings")

    @Composable
    fun AppNavHost(modifier: Modifier) {
        // The controller survives recomposition, so the back stack persists while this host stays
        // composed.
        val navController = rememberNavController()
        // Keyed on the controller, the effect is set up once and disposed when the host leaves
        // composition or the controller changes.
        DisposableEffect(navController) { NavEffectLambda(navController, 0)(this) as DisposableEffectResult }
        // Both flags are read on each recomposition and passed to the route builder. The builder
        // uses them to choose the OTP login and review screens.
        val reviewsEnabled = ScreenComponents.isFeatureEnabled("reviews_enabled")
        val otpEnabled = ScreenComponents.isFeatureEnabled("otp_enabled")
        // The login gate: a signed-in start opens "dashboard", the first bottom bar entry, and a
        // signed-out one opens "login". Only the token at start counts; later moves navigate.
        val context = LocalContext.current
        val startDestination = remember {
            // The session store comes from the application's Hilt entry point, because a
            // composable cannot receive injected fields.
            val sessionStore = EntryPointAccessors.fromApplication(context, SessionEntryPoint::class.java).sessionStore()
            if (sessionStore.getTokenFlow().value == null) "login" else "dashboard"
        }
        // The NavGraphRoutes instance serves as the builder, and the controller it receives lets
        // each destination navigate.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
            builder = NavGraphRoutes(
                navController = navController,
                showOtpLogin = otpEnabled,
                showLibraryReviews = reviewsEnabled,
            ),
        )
    }

    @Composable
    fun ScreenHeader(title: String, subtitle: String) {
        // Delegates to the shared header bar so every screen's header looks the same.
        ScreenComponents.ScreenHeaderBar(title, subtitle)
    }

    @Composable
    fun AppScaffold(
        currentRoute: String,
        onNavigate: (String) -> Unit,
        content: @Composable (Modifier) -> Unit,
    ) {
        // Error observation runs inside the scaffold's composition, so it is active whenever a
        // tabbed screen is shown.
        ErrorMessageMapper.ObserveErrors()
        // Signed in, the owner is asked once for the notification permission.
        NotificationPrompt()
        // Scaffold hands its inner padding to PaddedContent, which keeps screen content clear of
        // the bottom bar.
        Scaffold(
            bottomBar = {
                NavigationBar {
                    // Tapping the tab already shown does nothing.
                    navItems.forEach { item ->
                        NavigationBarItem(
                            selected = item.route == currentRoute,
                            onClick = { if (item.route != currentRoute) onNavigate(item.route) },
                            icon = { Icon(item.icon, contentDescription = null) },
                            label = { Text(item.label) },
                        )
                    }
                }
            },
            content = { PaddedContent(content = content)(it) },
        )
    }

    @Composable
    fun SelectLibraryPlaceholder(modifier: Modifier) {
        // The placeholder fills the available space and centres its message on both axes.
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = "Select a library to view students",
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
