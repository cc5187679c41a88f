/*
 * Renders one of five small composable pieces chosen by caseId. Each branch casts the untyped
 * content and tabState slots to the types it needs, so a caller must pair the case number with
 * matching objects, or composition throws ClassCastException. Click handling is handed to
 * StateActionLambda, PageScrollAction and MenuContent; this class only wires state into a text
 * button, a save button, a warning text, pager tabs or a navigation bar.
 */
package app.imagecrop

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.config.StateActionLambda
import app.library.ui.ButtonComposables
import app.library.ui.LibraryScreensKt
import app.library.ui.MenuContent
import app.library.ui.SaveActionHandler
import app.theme.AppTheme
import attendance.PageScrollAction
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content slots shared by several screens, picked by [caseId].
 */
internal class ScreenContentLambda(private val caseId: Int, private val content: Any?, private val tabState: Any?) {
    /**
     * The first argument lands in tabState and the second in content, the reverse of the primary
     * constructor order, and the case is fixed to 2, the mismatch warning.
     */
    constructor(tabState: MutableState<*>, content: MutableState<*>) : this(2, content, tabState)


    @Composable
    operator fun invoke() {
        when (caseId) {
            0 -> {
                val `$text` = content as ManagedActivityResultLauncher<String, Boolean>
                val `$onClick` = tabState as MutableState<*>
                TextButton(onClick = StateActionLambda(1, `$text`, `$onClick`), content = ChipLambda.textButtonLabel)
            }
            1 -> {
                val `$text` = content as SaveActionHandler
                val `$onClick` = tabState as MutableState<String>
                // Keyed only on the handler, so the same action object survives recompositions
                // until a different handler is passed.
                val onSave = remember(`$text`) { StateActionLambda(4, `$text`, `$onClick`) }
                // Saving stays disabled while the text is empty or only whitespace, so "  " keeps
                // the button off.
                Button(onClick = onSave, enabled = !`$onClick`.value.isBlank(), colors = ButtonDefaults.buttonColors(containerColor = AppTheme.primary), content = ButtonComposables.saveLabel)
            }
            2 -> {
                val `$onClick` = tabState as MutableState<String>
                val `$text` = content as MutableState<String>
                // Nothing shows while the confirmation is blank; "abc" against "abd" shows the
                // warning, "abc" against "abc" hides it.
                if (!`$onClick`.value.isBlank() && `$onClick`.value != `$text`.value) {
                    Text(
                        text = "Passwords do not match",
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
            3 -> {
                val `$text` = content as PagerState
                val `$onClick` = tabState as CoroutineScope
                // The list index doubles as the page number, 0 for Members and 1 for Attendance &
                // QR, and a tab is selected when the pager's currentPage equals it.
                for ((currentPage, label) in listOf<String>("Members", "Attendance & QR").withIndex()) {
                    Tab(
                        selected = `$text`.currentPage == currentPage,
                        onClick = PageScrollAction(`$onClick`, `$text`, currentPage),
                        text = LibraryScreensKt(label, 6),
                    )
                }
            }
            else -> {
                val `$text` = content as String
                val `$onClick` = tabState as Function1<*, *>
                NavigationBar(content = MenuContent(1, `$text`, `$onClick`))
            }
        }
    }
}
