package app.navigation

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

/** The library page's system photo picker, as its picker callbacks name it. */
typealias NavigationController = ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
