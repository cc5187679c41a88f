package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lombok.SneakyThrows;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Suspend block that fetches the remote config text over HTTP and returns it, or null when there
 * is nothing new to use.
 */
public final class ConfigFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stub;

    public ConfigFetcher(int stub, Continuation completion) {
        super(2, completion);
        this.stub = stub;
    }

    public final Continuation create(Object stub, Continuation completion) {
        return new ConfigFetcher(this.stub, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((ConfigFetcher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @SneakyThrows
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String esbCoreEndpoint = kotlin.text.StringsKt.trimEnd(app.api.Endpoints.INSTANCE.url("https://backend.example"), '/');
        StringBuilder sb = new StringBuilder();
        sb.append(esbCoreEndpoint);
        sb.append("/api/v1/app/config?app=partner&vc=4");
        String url = sb.toString();

        // The stub is sent as a quoted entity tag with a v prefix; stub 4 sends "v4".
        Request request = new Request.Builder()
                .url(url)
                .header("If-None-Match", "\"v" + this.stub + "\"")
                .build();

        OkHttpClient listener = (OkHttpClient) RemoteConfigRepository.httpClient.getValue();
        Call response = listener.newCall(request);
        // execute runs synchronously and blocks the calling thread until the response arrives.
        Response call = response.execute();
        String arguments;
        try {
            // 304 means the cached config is still current
            if (call.code() == 304) {
                arguments = null;
            } else {
                // Any other unsuccessful status, or a missing body, also yields null.
                arguments = null;
                if (call.isSuccessful()) {
                    ResponseBody observer = call.body();
                    if (observer != null) {
                        arguments = observer.string();
                    }
                }
            }
        } catch (Throwable th) {
            // Both paths pass the response to CloseableKt.closeFinally, with the thrown error here and null on
            // success.
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(call, th);
            }
        }
        kotlin.io.CloseableKt.closeFinally(call, null);
        return arguments;
    }

}
