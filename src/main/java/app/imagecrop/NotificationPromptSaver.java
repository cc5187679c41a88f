package app.imagecrop;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.work.Utils;

import B3.e_2;
import M3.F_2;
import o3.A_2;
import s3.d_2;
import t3.a_2;
import u3.i_2;

/**
 * One-shot coroutine that records in preferences that the notification prompt is done. State and
 * preferences are captured when it is created.
 */
public final class NotificationPromptSaver extends i_2 implements e_2 {
    public final SharedPreferences $preferences;
    public final MutableState $state;

    public NotificationPromptSaver(SharedPreferences sharedPreferences, MutableState mutableState, d_2 continuation) {
        super(2, continuation);
        this.$preferences = sharedPreferences;
        this.$state = mutableState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Each launch gets a new copy holding the same preferences and state.
        return new NotificationPromptSaver(this.$preferences, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationPromptSaver) create((F_2) obj, (d_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // A failure handed in as the resume value is rethrown here, before preferences are
        // touched.
        Utils.throwIfFailure(obj);
        // Mark the prompt as handled once the state is no longer set
        if (!((Boolean) this.$state.getValue()).booleanValue()) {
            // The flag is only ever set to true here, never cleared. apply() saves it without
            // waiting for the disk write.
            this.$preferences.edit().putBoolean("notif_prompt_done", true).apply();
        }
        return A_2.a;
    }
}
