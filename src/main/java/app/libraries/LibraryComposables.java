/*
 * Holds three ComposableLambda wrappers for the library list screen: the title text
 * (ComposableLabels id 0), a full top bar (id 1) and the Add icon.
 */
package app.libraries;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable singletons of the library list screen. */
public abstract class LibraryComposables {
    public static final ComposableLambda myLibrariesTitleLambda = ComposableLambdaKt.composableLambdaInstance(2070748142, false, ComposableLabels.myLibrariesTitle);

    /**
     * The top bar drawn by id 1 reads myLibrariesTitleLambda above for its title, so both fields
     * show the same text.
     */
    public static final ComposableLambda myLibrariesTopBarLambda = ComposableLambdaKt.composableLambdaInstance(1987110194, false, ComposableLabels.addLibraryTopBar);

    public static final ComposableLambda addIconLambda = ComposableLambdaKt.composableLambdaInstance(1191417847, false, AddIconComposable.INSTANCE);
}
