package app.permissions

import androidx.activity.result.ActivityResultLauncher

/** Asks the system for a runtime permission (POST_NOTIFICATIONS) through an activity result launcher. */
class PermissionLauncher(private val launcher: ActivityResultLauncher<String>) {
    fun launch(permission: String) = launcher.launch(permission)
}
