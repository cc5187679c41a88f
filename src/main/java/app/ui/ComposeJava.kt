/*
 * Top-level forwarding functions that give Java code fixed names for Compose and Material 3 calls,
 * compiled as static methods of the class ComposeJava. Many of the wrapped members take or return
 * value classes such as Color, Dp and TextUnit, which puts their own JVM names out of Java's
 * reach. Every wrapper passes its arguments through unchanged and in the same order. Its default
 * values copy the library's, so a caller gets the library's behaviour. The file-wide opt-in covers
 * TopAppBar and TopAppBarDefaults, which are experimental Material 3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:JvmName("ComposeJava")

package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/*
 * Compose members whose JVM names hold '-' can't be called from Java source. The decompiled Java
 * files call these instead: each keeps the decompiled name (with '_') and the member's parameters,
 * and hands on to the member.
 */
@JvmName("Text__4IGK_g") @Composable
fun textJava(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

/**
 * The tint default is read from LocalContentColor where the icon is composed, so an icon inside a
 * button or app bar takes that container's content colour.
 */
@JvmName("Icon_ww6aTOc") @Composable
fun iconJava(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier, tint)

/**
 * The defaults come from TopAppBarDefaults, so a caller that passes only a title gets the standard
 * height, the system-bar insets and the theme colours.
 */
@JvmName("TopAppBar_GHTll3U") @Composable
fun topAppBarJava(
    title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}, expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets, colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior)

/**
 * Color.Unspecified is the library's own default for each slot, and a slot left unspecified takes
 * the theme's top app bar colour.
 */
@JvmName("topAppBarColors_zjMxDiM") @Composable
fun topAppBarColorsJava(
    containerColor: Color = Color.Unspecified, scrolledContainerColor: Color = Color.Unspecified,
    navigationIconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified,
    actionIconContentColor: Color = Color.Unspecified,
): TopAppBarColors = TopAppBarDefaults.topAppBarColors(containerColor, scrolledContainerColor,
    navigationIconContentColor, titleContentColor, actionIconContentColor)

/**
 * The same rule as for the top app bar colours: any colour left as Color.Unspecified falls back to
 * the theme's button colour.
 */
@JvmName("buttonColors_ro_MJ88") @Composable
fun buttonColorsJava(
    containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/**
 * The contentColor default is worked out from containerColor after that parameter is set, so a
 * custom container gets its matching content colour; for example, a primary container yields
 * onPrimary.
 */
@JvmName("FloatingActionButton_X_z6DiA") @Composable
fun floatingActionButtonJava(
    onClick: () -> Unit, modifier: Modifier = Modifier, shape: Shape = FloatingActionButtonDefaults.shape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor, contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource? = null, content: @Composable () -> Unit,
) = FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content)

/**
 * unselectedContentColor defaults to selectedContentColor, so both states share one colour unless
 * the caller passes a second one.
 */
@JvmName("Tab_wqdebIU") @Composable
fun tabJava(
    selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    text: (@Composable () -> Unit)? = null, icon: (@Composable () -> Unit)? = null,
    selectedContentColor: Color = LocalContentColor.current, unselectedContentColor: Color = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
) = Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor, interactionSource)

/**
 * A plain Modifier extension, not a composable: it returns a new chained Modifier and leaves the
 * one passed in unchanged.
 */
@JvmName("width_3ABfNKs")
fun widthJava(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("padding_3ABfNKs")
fun paddingJava(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/**
 * Dp is a value class over Float, so Java builds one here; passing 16f yields 16.dp.
 */
@JvmName("constructor_impl")
fun dpJava(value: Float): Dp = value.dp

/**
 * TextOverflow is a value class too, so Java gets Ellipsis through this getter.
 */
@JvmName("getEllipsis_gIe3tQ8")
fun ellipsisJava(): TextOverflow = TextOverflow.Ellipsis

/**
 * These getters read the scheme that is handed in, not MaterialTheme, so Java code must pass
 * MaterialTheme.colorScheme or another ColorScheme itself.
 */
@JvmName("getPrimary_0d7_KjU")
fun primaryJava(scheme: ColorScheme): Color = scheme.primary

/**
 * onPrimary is the colour meant for text and icons drawn over primary.
 */
@JvmName("getOnPrimary_0d7_KjU")
fun onPrimaryJava(scheme: ColorScheme): Color = scheme.onPrimary

@JvmName("getSecondary_0d7_KjU")
fun secondaryJava(scheme: ColorScheme): Color = scheme.secondary

@JvmName("getOnSecondary_0d7_KjU")
fun onSecondaryJava(scheme: ColorScheme): Color = scheme.onSecondary

@JvmName("getPrimaryContainer_0d7_KjU")
fun primaryContainerJava(scheme: ColorScheme): Color = scheme.primaryContainer

@JvmName("getOnPrimaryContainer_0d7_KjU")
fun onPrimaryContainerJava(scheme: ColorScheme): Color = scheme.onPrimaryContainer
