package app.config;

import com.teltara.partnerapp.core.config.ConfigRefreshWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshWorkerContinuation extends ContinuationImpl {
    public Object result;
    public final ConfigRefreshWorker worker;
    public int label;

    public RefreshWorkerContinuation(ConfigRefreshWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so doWork reuses this frame's state rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
