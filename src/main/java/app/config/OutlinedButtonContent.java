/*
 * Composable content that draws a 220 dp wide outlined button, labelled by outlinedLambda, whose
 * click calls the onClick function given at construction.
 */
package app.config;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedButtonContent implements Function2 {
    public final Function0 onClick;

    public OutlinedButtonContent(Function0 function0) {
        this.onClick = function0;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer buttonComposer = (Composer) composer;
        // Skips only when the flags masked with 11 equal 2 and the composer allows skipping.
        if ((((Number) flags).intValue() & 11) != 2 || !buttonComposer.getSkipping()) {
            Function0 action = onClick;
            // A null onClick draws nothing at all rather than a disabled button, so passing null
            // hides the button.
            if (action != null) {
                ButtonKt.OutlinedButton(action, ComposeJava.width_3ABfNKs(Modifier.Companion, ComposeJava.constructor_impl(220)), false, null, null, null, null, null, null, (Function3) ComposableLambdas.outlinedLambda, buttonComposer, 805306416, 508);
            }
        } else {
            buttonComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
