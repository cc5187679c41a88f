/*
 * Coroutine body that records in SharedPreferences that the notification prompt is finished. It
 * reads a boolean MutableState at run time and completes in one step without suspending.
 */
package app.imagecrop;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.work.Utils;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotificationPromptSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedPreferences $preferences;
    public final MutableState $state;

    public NotificationPromptSaver(SharedPreferences sharedPreferences, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$preferences = sharedPreferences;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationPromptSaver(this.$preferences, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance through create and runs it at once with Unit as the resumption
        // value.
        return ((NotificationPromptSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Utils.throwIfFailure(obj);
        // Mark the prompt as handled once the state is no longer set
        if (!((Boolean) this.$state.getValue()).booleanValue()) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. When the state is true nothing is written, and this code never stores
            // false for the key.
            this.$preferences.edit().putBoolean("notif_prompt_done", true).apply();
        }
        return Unit.INSTANCE;
    }
}
