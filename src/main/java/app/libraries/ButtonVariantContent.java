/*
 * Draws one of several Material3 buttons chosen by an integer kind, as a composable lambda that
 * takes a Composer and changed flags. The stored content is handed to each button as its onClick
 * handler, while labels and icons come from shared composable lambdas. Kind 0 gives a floating
 * action button in the theme's secondary colors, and 1 an icon button. Kind 2 gives a filled
 * button in the app accent color, and every other kind a text button whose label depends on the
 * kind.
 */
package app.libraries;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import app.library.ui.ButtonComposables;

import callbacks.ComposeNodeFactory;
import callbacks.TwoArgFunction;

import core.EmptyResult;

import theme.AppTheme;

public final class ButtonVariantContent implements TwoArgFunction {
    /**
     * Any value outside 0 to 6, including negatives, takes the default branch.
     */
    public final int kind;
    public final ComposeNodeFactory content;

    public ButtonVariantContent(int i, ComposeNodeFactory content) {
        this.kind = i;
        this.content = content;
    }

    @Override // callbacks.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Each branch skips its group when nothing changed and recomposition may be skipped
        switch (this.kind) {
            case 0:
                // The mask 11 keeps bits 0, 1 and 3 of the flags. With flags 2 or 6 the result is
                // 2, and the group is skipped if the composer allows it. With flags 3 the result
                // is 3, and the button is drawn.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Colors are read from the current MaterialTheme each time this branch
                    // composes: secondary for the container and onSecondary for the content.
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(this.content, null, null, materialTheme.getColorScheme(composer, i).getSecondary_0d7_KjU(), materialTheme.getColorScheme(composer, i).getOnSecondary_0d7_KjU(), null, null, FabComposables.fabContent, composer, 12582912, 102);
                }
                break;
            case 1:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon button keeps library defaults for everything except the click
                    // handler and its icon content.
                    IconButtonKt.IconButton(this.content, null, false, null, null, IconButtonComposables.iconContent, composer, 196608, 30);
                }
                break;
            case 2:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The button colors come from ButtonDefaults with AppTheme.accentColor as the
                    // first argument, and they are rebuilt each time this branch composes.
                    ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(AppTheme.accentColor, 0L, 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 6, 14);
                    ComposableLambda composableLambda = ButtonComposables.coloredButtonLabel;
                    ButtonKt.Button(this.content, null, false, null, buttonColors, null, null, null, null, composableLambda, composer, 805306368, 494);
                }
                break;
            case 3:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 3 to 6 and the default call TextButton identically and differ only in
                    // the label lambda taken from ButtonComposables.
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, ButtonComposables.kind3ButtonLabel, composer, 805306368, 510);
                }
                break;
            case 4:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, ButtonComposables.kind4ButtonLabel, composer, 805306368, 510);
                }
                break;
            case 5:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, ButtonComposables.kind5ButtonLabel, composer, 805306368, 510);
                }
                break;
            case 6:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, ButtonComposables.kind6ButtonLabel, composer, 805306368, 510);
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonKt.TextButton(this.content, null, false, null, null, null, null, null, null, ButtonComposables.defaultKindButtonLabel, composer, 805306368, 510);
                }
                break;
        }
        // The skipped and the drawn paths both end here, so the result is always
        // EmptyResult.INSTANCE.
        return EmptyResult.INSTANCE;
    }
}
