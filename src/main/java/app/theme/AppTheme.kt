package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

private val DefaultAccent = Color(0xFF4F46E5)

/**
 * The app's colours. The accent comes from remote config (theme.accent) where it gives one; the
 * rest are fixed. Java callers read them through the getters named after each colour.
 */
object AppTheme {
    private val accentState = mutableStateOf(DefaultAccent)

    @get:JvmStatic @get:JvmName("accent")
    val accent: Color get() = accentState.value

    @get:JvmStatic @get:JvmName("accentColor")
    val accentColor: Color get() = accent

    @get:JvmStatic @get:JvmName("primary")
    val primary: Color get() = accent

    @get:JvmStatic @get:JvmName("accentText")
    val accentText: Color get() = accent

    @get:JvmStatic @get:JvmName("mutedText")
    val mutedText = Color(0xFF6B7280)

    @get:JvmStatic @get:JvmName("MutedText")
    val MutedText: Color get() = mutedText

    @get:JvmStatic @get:JvmName("dialogText")
    val dialogText = Color(0xFF1F2937)

    @get:JvmStatic @get:JvmName("cardBackground")
    val cardBackground = Color(0xFFFFFFFF)

    @get:JvmStatic @get:JvmName("cardBorder")
    val cardBorder = Color(0xFFE5E7EB)

    @get:JvmStatic @get:JvmName("borderColor")
    val borderColor = Color(0xFFD1D5DB)

    @get:JvmStatic @get:JvmName("divider")
    val divider = Color(0xFFE5E7EB)

    @get:JvmStatic @get:JvmName("iconTint")
    val iconTint = Color(0xFF4B5563)

    @get:JvmStatic @get:JvmName("avatarBackground")
    val avatarBackground = Color(0xFFE0E7FF)

    @get:JvmStatic @get:JvmName("avatarText")
    val avatarText = Color(0xFF3730A3)

    @get:JvmStatic @get:JvmName("chipBackground")
    val chipBackground = Color(0xFFEEF2FF)

    @get:JvmStatic @get:JvmName("buttonBackground")
    val buttonBackground = Color(0xFFEEF2FF)

    @get:JvmStatic @get:JvmName("alertBackground")
    val alertBackground = Color(0xFFFEF3C7)

    @get:JvmStatic @get:JvmName("alertText")
    val alertText = Color(0xFF92400E)

    @get:JvmStatic @get:JvmName("danger")
    val danger = Color(0xFFDC2626)

    /** Applies remote config's accent (ARGB), or the default when it gives none. */
    fun applyAccent(argb: Long?) {
        accentState.value = argb?.let { Color(it) } ?: DefaultAccent
    }

    /** Material 3 colours following the accent, around the app's content. */
    @Composable
    fun Theme(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = lightColorScheme(primary = accent, secondary = accent, error = danger),
            content = content,
        )
    }
}

/** Accent and the colour of text on it. */
object AppColors {
    val Accent: Color get() = AppTheme.accent
    val OnAccent = Color.White
}

val CardBackground: Color get() = AppTheme.cardBackground
val PrimaryRed: Color get() = AppTheme.danger
val SmallBodyText: Color get() = AppTheme.mutedText
