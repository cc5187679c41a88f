package app.prefs;

import P3.u_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final u_2 nameStub;
    public Object state;
    public int result;

    public EmitContinuation(u_2 urban, Continuation continuation) {
        super(continuation);
        this.nameStub = urban;
    }

    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // The sign bit marks a resumption, so emit continues with this frame's saved state instead
        // of starting over.
        this.result |= Integer.MIN_VALUE;
        return nameStub.emit(null, this);
    }
}
