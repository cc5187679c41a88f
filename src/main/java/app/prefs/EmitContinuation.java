/*
 * Continuation frame for a suspended FlowCollector.emit call. On resumption it keeps the outcome
 * in state, sets the sign bit of result and calls emit again on nameStub with a null value and
 * this frame.
 */
package app.prefs;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector nameStub;
    public Object state;
    public int result;

    public EmitContinuation(FlowCollector urban, Continuation continuation) {
        super(continuation);
        this.nameStub = urban;
    }

    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.result |= Integer.MIN_VALUE;
        return nameStub.emit(null, this);
    }
}
