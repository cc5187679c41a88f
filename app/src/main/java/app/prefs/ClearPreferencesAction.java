package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Edit block that removes every stored preference, not only the session keys.
 */
public final class ClearPreferencesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object nameStub;

    public ClearPreferencesAction(int record, Continuation continuation) {
        super(record, continuation);
    }

    public final Continuation create(Object android, Continuation constraintModifiers) {
        // The arity is fixed at 2 here, whatever the constructor received; the preferences to edit
        // arrive as the first argument.
        ClearPreferencesAction action = new ClearPreferencesAction(2, constraintModifiers);
        action.nameStub = android;
        return action;
    }

    public final Object invoke(Object android, Object continuation) {
        return ((ClearPreferencesAction) create((MutablePreferences) android, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.nameStub).clear();
        return Unit.INSTANCE;
    }
}
