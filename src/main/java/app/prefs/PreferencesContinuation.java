/*
 * Continuation frame for a suspended SessionStore.clearSession call. On resumption it keeps the
 * outcome in state, sets the sign bit of savedIndex and calls clearSession on owner again with
 * this frame.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferencesContinuation extends ContinuationImpl {
    public final SessionStore owner;
    public Object state;
    public SessionStore store;
    public int savedIndex;


    public PreferencesContinuation(SessionStore foregroundReadyPS, ContinuationImpl completion) {
        super(completion);
        this.owner = foregroundReadyPS;
    }

    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.savedIndex |= Integer.MIN_VALUE;
        return owner.clearSession(this);
    }
}
