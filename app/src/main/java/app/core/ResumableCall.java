package app.core;

import java.util.LinkedHashMap;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.json.internal.JsonTreeReader;

public final class ResumableCall extends ContinuationImpl {
    public final JsonTreeReader host;
    public DeepRecursiveScope pendingRequest;
    public JsonTreeReader owner;
    public LinkedHashMap cache;
    public String key;
    public Object lastResult;
    public int label;

    public ResumableCall(final JsonTreeReader host, final Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(final Object lastResult) {
        this.lastResult = lastResult;
        // Setting the sign bit on label follows the Kotlin suspend-call convention: readObject treats
        // this call as a resume, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        // readObject is private to JsonTreeReader (its access$ bridge is synthetic): read() is the
        // public entry that runs it.
        return this.host.read();
    }
}
