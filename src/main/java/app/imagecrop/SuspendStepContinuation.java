/*
 * Continuation that stores its resumption value and calls ReplyState.process again with itself,
 * passing null as the first argument.
 */
package app.imagecrop;

import u3.c_2;

public final class SuspendStepContinuation extends c_2 {
    public Object result;
    public int label;
    public final ReplyState this$0;

    public SuspendStepContinuation(ReplyState replyState, c_2 continuation) {
        super(continuation);
        this.this$0 = replyState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling process again and leaves the lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
