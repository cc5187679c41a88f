/*
 * Continuation frame for a suspended RemoteConfigRepository.refresh call, with fields that hold
 * that call's values across the suspension. On resumption it stores the outcome in state, sets the
 * sign bit of label and calls refresh again with false and this frame.
 */
package app.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryCallback extends ContinuationImpl {
    public AppConfig savedIndex;
    public kotlinx.coroutines.sync.Mutex result;
    public boolean stateBits;
    public int owner;
    public Object state;
    public int label;
    public final RemoteConfigRepository resuming;

    public RetryCallback(RemoteConfigRepository repository, ContinuationImpl completion) {
        super(completion);
        this.resuming = repository;
    }

    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        return resuming.refresh(false, this);
    }
}
