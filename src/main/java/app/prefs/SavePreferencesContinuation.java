/*
 * Continuation frame for a suspended SessionStore.saveSession call. On resumption it keeps the
 * outcome in state, sets the sign bit of savedIndex and calls saveSession on owner again with
 * three null arguments and this frame.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavePreferencesContinuation extends ContinuationImpl {
    public final SessionStore owner;
    public SessionStore store;
    public Object state;
    public String key;
    public String value;
    public String result;
    public int savedIndex;

    public SavePreferencesContinuation(SessionStore dataStoreSessionStore, ContinuationImpl completion) {
        super(completion);
        this.owner = dataStoreSessionStore;
    }

    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.savedIndex |= Integer.MIN_VALUE;
        return owner.saveSession(null, null, null, this);
    }
}
