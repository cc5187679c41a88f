/*
 * Coroutine body that writes one captured string into one captured MutableState, without
 * suspending; create rebuilds it for each run with the same two values, and invoke runs it once
 * with Unit.
 */
package app.libraries;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/** Copies the given text into the state unless it is null or blank. */
public final class SetStateIfNotBlankEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $text;
    public final MutableState<String> $state;

    public SetStateIfNotBlankEffect(String text, MutableState<String> state, Continuation continuation) {
        super(2, continuation);
        this.$text = text;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetStateIfNotBlankEffect(this.$text, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetStateIfNotBlankEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String text = this.$text;
        // Null is tested first so isBlank never receives null; for example "  " leaves the state
        // unchanged, while " Oslo " is stored as given, spaces included.
        if (text != null && !StringsKt.isBlank(text)) {
            this.$state.setValue(text);
        }
        return Unit.INSTANCE;
    }
}
