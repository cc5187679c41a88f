/*
 * Composable content that draws a 220 dp wide outlined button tied to a boolean MutableState. The
 * button is enabled while the state holds false. A click runs StateActionLambda(0) with the
 * captured scope and state, and the label comes from ChipLabelContent(0) reading the same state.
 * The state is read during composition, so Compose redraws the button when it changes.
 */
package app.config;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleButtonContent implements Function2 {
    public final MutableState state;
    public final CoroutineScope scope;

    public ToggleButtonContent(MutableState mutableState, CoroutineScope coroutineScope) {
        this.state = mutableState;
        this.scope = coroutineScope;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer buttonComposer = (Composer) composer;
        if ((((Number) flags).intValue() & 11) != 2 || !buttonComposer.getSkipping()) {
            // The button is disabled while the state holds true
            boolean z = !((Boolean) state.getValue()).booleanValue();
            // The label lambda is remembered under key 138796812, so the same instance is kept
            // across recompositions. The state must hold a non-null Boolean, because a null would
            // fail the unboxing above.
            ButtonKt.OutlinedButton(new StateActionLambda(0, scope, state), ComposeJava.width_3ABfNKs(Modifier.Companion, ComposeJava.constructor_impl(220)), z, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(138796812, true, (Function3) (row, c, changed) -> { new ChipLabelContent(0, state).invoke((RowScope) row, (Composer) c, (Integer) changed); return Unit.INSTANCE; }, buttonComposer, 54), buttonComposer, 805306416, 504);
        } else {
            buttonComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
