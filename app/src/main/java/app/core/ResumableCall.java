package app.core;

import java.util.LinkedHashMap;

import app.core.p;

public final class ResumableCall extends u3.c_2 {
    public final p host;
    public o3.b_2 pendingRequest;
    public p owner;
    public LinkedHashMap cache;
    public String key;
    public Object lastResult;
    public int label;

    public ResumableCall(final p host, final u3.a_2 completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(final Object lastResult) {
        this.lastResult = lastResult;
        // Setting the sign bit on label follows the Kotlin suspend-call convention: p.a treats
        // this call as a resume, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return p.a(this.host, null, this);
    }
}
