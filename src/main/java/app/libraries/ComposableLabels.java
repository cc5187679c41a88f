/*
 * Draws one of ten fixed pieces of top-bar or form text, selected by the integer id given to the
 * constructor; the static instances cover ids 0 to 9 and are the only ones created in this file.
 * invoke switches on that id, and each branch applies the same skip test and otherwise emits one
 * Text, or for id 1 a whole TopAppBar. LibraryComposables and FormComposables wrap these instances
 * in ComposableLambda objects, and id 1 reads back LibraryComposables.myLibrariesTitleLambda,
 * which wraps id 0.
 */
package app.libraries;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Text labels of the library screens and the "My Libraries" top bar, chosen by id. */
public final class ComposableLabels implements Function2 {
    /**
     * Final, so one instance always takes the same switch branch; a different text needs a
     * different instance.
     */
    public final int $id;
    public static final ComposableLabels myLibrariesTitle = new ComposableLabels(0);
    /**
     * Id 1 draws a complete TopAppBar whose title is the id-0 text, not a plain label like the
     * other ids.
     */
    public static final ComposableLabels addLibraryTopBar = new ComposableLabels(1);
    public static final ComposableLabels closingTimeLabel = new ComposableLabels(2);
    public static final ComposableLabels libraryNameLabel = new ComposableLabels(3);
    public static final ComposableLabels cityLabel = new ComposableLabels(4);
    public static final ComposableLabels tapToChooseCityLabel = new ComposableLabels(5);
    public static final ComposableLabels addressLabel = new ComposableLabels(6);
    public static final ComposableLabels phoneLabel = new ComposableLabels(7);
    public static final ComposableLabels descriptionLabel = new ComposableLabels(8);
    public static final ComposableLabels openingTimeLabel = new ComposableLabels(9);

    public ComposableLabels(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Every branch casts the composer and returns Unit the same way; only the emitted content
        // differs.
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skipping keeps the last emitted text when the changed bits pass the mask test
                // and the composer allows it; the text itself is a constant, so drawing again
                // would give the same result.
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.Text__4IGK_g("My Libraries", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title is looked up at draw time rather than in a static initialiser, so
                    // the static initialisers of ComposableLabels and LibraryComposables do not
                    // depend on each other even though each class refers to the other.
                    ComposableLambda composableLambda = LibraryComposables.myLibrariesTitleLambda;
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;
                    // Container and title colours are both read from the same colour scheme,
                    // primary and onPrimary, so a theme change updates them together; the
                    // remaining colour slots receive 0L.
                    ComposeJava.TopAppBar_GHTll3U((Function2) composableLambda, null, null, null, 0.0f, null, ComposeJava.topAppBarColors_zjMxDiM(ComposeJava.getPrimary_0d7_KjU(materialTheme.getColorScheme(composer, i)), 0L, 0L, ComposeJava.getOnPrimary_0d7_KjU(materialTheme.getColorScheme(composer, i)), 0L, composer, TopAppBarDefaults.$stable << 15, 22), null, composer, 6, 190);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The example time only hints at the hour:minute format; this label checks
                    // nothing the user types.
                    ComposeJava.Text__4IGK_g("Closing Time (e.g. 22:00)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The asterisk is text only: name, city and address labels carry it, while
                    // phone and description do not, and none of these labels enforces input.
                    ComposeJava.Text__4IGK_g("Library Name *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.Text__4IGK_g("City *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.Text__4IGK_g("Tap to choose city", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.Text__4IGK_g("Address *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.Text__4IGK_g("Phone", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeJava.Text__4IGK_g("Description", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Any id outside 0 to 8, negatives included, lands here, so id 9 and every unknown id
            // draw the opening-time label.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // As with the closing-time label, the example time is a hint in the text and
                    // nothing here validates the field.
                    ComposeJava.Text__4IGK_g("Opening Time (e.g. 06:00)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
