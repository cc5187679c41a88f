package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the given values under the session store's keys; the second one only when it is not null.
 */
public final class SavePreferenceEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionStore nameStub;
    public final String key;
    public final String value;
    public Object name;

    /**
     * Parameter c becomes the key field, but it is written as the user name value; str is the
     * optional email.
     */
    public SavePreferenceEdit(SessionStore userInfoPS, String c, String str, Continuation continuation) {
        super(2, continuation);
        this.nameStub = userInfoPS;
        this.key = c;
        this.value = str;
    }

    public final Continuation create(Object android, Continuation constraintModifiers) {
        // Each run gets its own instance with the captured values copied and the preferences
        // bound.
        SavePreferenceEdit edit = new SavePreferenceEdit(this.nameStub, this.key, this.value, constraintModifiers);
        edit.name = android;
        return edit;
    }

    public final Object invoke(Object android, Object continuation) {
        return ((SavePreferenceEdit) create((MutablePreferences) android, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.name;
        SessionStore store = this.nameStub;
        // The key field is the value stored under userNameKey, not a preference key.
        mutablePreferences.set(PreferencesKeys.stringKey("user_name"), this.key);
        // A null email leaves any previously stored email unchanged rather than clearing it.
        if (this.value != null) {
            mutablePreferences.set(PreferencesKeys.stringKey("user_email"), this.value);
        }
        return Unit.INSTANCE;
    }
}
