/*
 * Holds one bottom bar tab: the label shown, its icon and the route it opens.
 */
package app.nav2

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val label: String,
    val icon: ImageVector,
    val route: String,
)
