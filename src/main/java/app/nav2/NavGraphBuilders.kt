package app.nav2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * NavGraphBuilder.composable as the compiled graph calls it: the route's arguments (null for none)
 * and its content as a composable lambda; defaults is the compiled call's mask of defaulted
 * parameters (transitions and deep links), which keep the library's defaults.
 */
@Suppress("UNUSED_PARAMETER")
internal fun composable(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: ComposableLambda, defaults: Int) {
    builder.composable(route, arguments ?: emptyList(), content = asContent(content))
}

// A composable lambda is the function of every arity a composable content type compiles to; a cast
// to the function type would check only its first arity (2).
@Suppress("UNCHECKED_CAST")
private fun <T> asContent(content: ComposableLambda): T = content as T
