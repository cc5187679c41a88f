/*
 * Builds a top app bar whose navigation icon is a back button that runs the content callback. The
 * default kind emits the bar and nests a TopBarContent of kind 0 for the icon, so one Function0
 * serves both levels. Kind 0 on its own draws only the icon button. Colours come from the theme's
 * primary-container pair.
 */
package app.bookings;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.ComposeJava;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    /**
     * Click callback for the back button; it is passed unchanged into the nested kind 0 instance.
     */
    public final Function0 content;
    public final int kind;

    public TopBarContent(final Function0 content, final int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composer, final Object isFlags) {
        switch (kind) {
            case 0:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    IconButtonKt.IconButton(content, null, false, null, null, (Function2) ComposableCache.backIconLambda, (Composer) composer, 196608, 30);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Remembered under a fixed key, so recomposition keeps the same navigation
                    // slot instead of allocating a new lambda.
                    final ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(258652839, true, new TopBarContent(content, 0), (Composer) composer, 54);
                    final TopAppBarDefaults instance = TopAppBarDefaults.INSTANCE;
                    final MaterialTheme instance2 = MaterialTheme.INSTANCE;
                    final int stable = MaterialTheme.$stable;
                    // No actions slot is passed, so the bar shows only the cached "Bookings" title
                    // and the back button, on the primary container with onPrimaryContainer for
                    // the title.
                    ComposeJava.TopAppBar_GHTll3U((Function2) ComposableCache.titleLambda, null, (Function2) navigationIcon, null, 0.0f, null, ComposeJava.topAppBarColors_zjMxDiM(ComposeJava.getPrimaryContainer_0d7_KjU(instance2.getColorScheme((Composer) composer, stable)), 0L, 0L, ComposeJava.getOnPrimaryContainer_0d7_KjU(instance2.getColorScheme((Composer) composer, stable)), 0L, (Composer) composer, TopAppBarDefaults.$stable << 15, 22), null, (Composer) composer, 390, 186);
                }
                return Unit.INSTANCE;
        }
    }
}
