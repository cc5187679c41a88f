/*
 * One Function2 class serves four composable slots, chosen by kind: a text button whose click runs
 * ActionRunnable code 2, two top app bars, and a button whose click handler is remembered. The
 * three untyped fields hold different types in each case and are cast where used. Both app bars
 * reuse ComposableContent kinds 1 and 2 as their navigation icons, so the payloads given here flow
 * straight into those slots.
 */
package app.bookings;

import android.content.Context;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.config.ActionRunnable;
import app.library.ui.ButtonComposables;
import app.library.ui.MenuContent;
import attendance.ActionButtonLambda;
import attendance.MemberClickHandler;
import com.teltara.partnerapp.core.network.model.Member;
import app.nav2.NavCallbackAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    /**
     * First payload: a DatePickerState in kind 0, a State for the header in kind 1, a
     * NavCallbackAction in kind 2, and a MemberClickHandler in the default case.
     */
    public final Object picker;
    public final int kind;
    /**
     * Second payload: a BookingsViewModel, a NavCallbackAction, an Android Context or a Member, in
     * the same order of kinds.
     */
    public final Object context;
    /**
     * Third payload: a MutableState in kind 0 and in the default case, a Function0 for the action
     * icons in kind 1, and a State for the menu in kind 2.
     */
    public final Object memberState;

    public ScreenContent(final Object picker, final Object context, final Object memberState, final int kind) {
        this.kind = kind;
        this.picker = picker;
        this.context = context;
        this.memberState = memberState;
    }

    @Override
    public final Object invoke(final Object composer, final Object isFlags) {
        switch (kind) {
            case 0:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // ActionRunnable receives all three payloads with code 2, and
                    // ComposableCache.datePickerLambda supplies the button content.
                    ButtonKt.TextButton(new ActionRunnable((DatePickerState) picker, (BookingsViewModel) context, (MutableState) memberState, 2), null, false, null, null, null, null, null, null, ComposableCache.datePickerLambda, (Composer) composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Each slot lambda is remembered under its own fixed key, so recomposition
                    // reuses it instead of allocating a new one.
                    final ComposableLambda titleContent = ComposableLambdaKt.rememberComposableLambda(-680517481, true, new HeaderText((State) picker, 2), (Composer) composer, 54);
                    final ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1484515353, true, new ComposableContent((NavCallbackAction) context, 1), (Composer) composer, 54);
                    // The Function0 payload goes to SlotContent kind 1, which builds the bar's
                    // action area.
                    final ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(1350352258, true, new SlotContent((Function0) memberState, 1), (Composer) composer, 54);
                    final TopAppBarDefaults instance = TopAppBarDefaults.INSTANCE;
                    final MaterialTheme instance2 = MaterialTheme.INSTANCE;
                    final int stable = MaterialTheme.$stable;
                    // The container uses the theme's primary colour and the title uses onPrimary,
                    // both read from the colour scheme. The other colour slots are passed 0L.
                    AppBarKt.TopAppBar_GHTll3U(titleContent, null, navigationIcon, actions, 0.0f, null, instance.topAppBarColors_zjMxDiM(instance2.getColorScheme((Composer) composer, stable).getPrimary_0d7_KjU(), 0L, 0L, instance2.getColorScheme((Composer) composer, stable).getOnPrimary_0d7_KjU(), 0L, (Composer) composer, TopAppBarDefaults.$stable << 15, 22), null, (Composer) composer, 3462, 178);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    final ComposableLambda navigationIcon2 = ComposableLambdaKt.rememberComposableLambda(-217058060, true, new ComposableContent((NavCallbackAction) picker, 2), (Composer) composer, 54);
                    // The menu actions come from MenuContent kind 0, built with the Android
                    // Context and a State.
                    final ComposableLambda actions2 = ComposableLambdaKt.rememberComposableLambda(-1056365333, true, new MenuContent(0, (Context) context, (State) memberState), (Composer) composer, 54);
                    final TopAppBarDefaults instance3 = TopAppBarDefaults.INSTANCE;
                    final MaterialTheme instance4 = MaterialTheme.INSTANCE;
                    final int stable2 = MaterialTheme.$stable;
                    // Same colouring as kind 1, but the title is the shared
                    // ButtonComposables.titleLambda instead of a state-driven header.
                    AppBarKt.TopAppBar_GHTll3U(ButtonComposables.titleLambda, null, navigationIcon2, actions2, 0.0f, null, instance3.topAppBarColors_zjMxDiM(instance4.getColorScheme((Composer) composer, stable2).getPrimary_0d7_KjU(), 0L, 0L, instance4.getColorScheme((Composer) composer, stable2).getOnPrimary_0d7_KjU(), 0L, (Composer) composer, TopAppBarDefaults.$stable << 15, 22), null, (Composer) composer, 3462, 178);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    ((Composer) composer).startReplaceGroup(693724251);
                    final boolean changed = ((Composer) composer).changed(picker);
                    final boolean changed2 = ((Composer) composer).changed(context);
                    Object rememberedValue = ((Composer) composer).rememberedValue();
                    // The click handler is rebuilt only when the composer reports a new picker or
                    // context, or on first composition when nothing is remembered yet. A different
                    // memberState alone keeps the earlier handler.
                    if (changed | changed2 || rememberedValue == Composer.Companion_2.getEmpty()) {
                        // Code 9 links the member click handler, the Member and the mutable state
                        // in one callback.
                        rememberedValue = new ActionRunnable((MemberClickHandler) picker, (Member) context, (MutableState) memberState, 9);
                        ((Composer) composer).updateRememberedValue(rememberedValue);
                    }
                    final Function0 onClick = (Function0) rememberedValue;
                    ((Composer) composer).endReplaceGroup();
                    // ActionButtonLambda.buttonLambda supplies the button's content, and the
                    // remembered handler runs on click.
                    ButtonKt.Button(onClick, null, false, null, null, null, null, null, null, ActionButtonLambda.buttonLambda, (Composer) composer, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
