package app.core;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.internal.JsonTreeReader;

public final class ResumableCall extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final JsonTreeReader host;
    public kotlin.DeepRecursiveScope pendingRequest;
    public JsonTreeReader owner;
    public LinkedHashMap cache;
    public String key;
    public Object lastResult;
    public int label;

    public ResumableCall(final JsonTreeReader host, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(final Object lastResult) {
        this.lastResult = lastResult;
        // Setting the sign bit on label follows the Kotlin suspend-call convention: p.a treats
        // this call as a resume, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.host.read(); // p.a (readObject) is private; read() is the public entry to it
    }
}
