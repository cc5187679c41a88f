package app.libraries;

import androidx.compose.runtime.MutableState;

/** Copies the given text into the state unless it is null or blank. */
public final class SetStateIfNotBlankEffect extends u3.i_2 implements B3.e_2 {
    public final String $text;
    public final MutableState<String> $state;

    public SetStateIfNotBlankEffect(String text, MutableState<String> state, s3.d_2 continuation) {
        super(2, continuation);
        this.$text = text;
        this.$state = state;
    }

    @Override
    public final s3.d_2 create(Object obj, s3.d_2 continuation) {
        // Rebuilt per run with the same text and state; the value passed in is ignored.
        return new SetStateIfNotBlankEffect(this.$text, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetStateIfNotBlankEffect) create((M3.F_2) coroutineScope, (s3.d_2) continuation)).invokeSuspend(o3.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t3.a_2 coroutineSingletons = t3.a_2.COROUTINE_SUSPENDED;
        B0.f_2.w(obj);
        String text = this.$text;
        // Null or blank text leaves the state untouched, so a value already held there is never
        // wiped by an empty source.
        if (text != null && !K3.j_2.V(text)) {
            this.$state.setValue(text);
        }
        return o3.A_2.a;
    }
}
