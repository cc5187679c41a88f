/*
 * Coroutine body that fetches the remote app config over HTTP and returns the response body as a
 * string, or null when there is nothing to use. The version given to the constructor is sent in an
 * If-None-Match header, and create copies that version into each new instance. The request is a
 * blocking OkHttp call on the calling thread, so invokeSuspend returns its result directly instead
 * of suspending. The response is closed on both the success path and the failure path.
 */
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

public final class ConfigFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int version;

    public ConfigFetcher(int version, Continuation completion) {
        super(2, completion);
        this.version = version;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ConfigFetcher(this.version, completion);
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

        // The version is sent as a quoted entity tag with a v prefix; version 4 sends "v4".
        Request request = new Request.Builder()
                .url(url)
                .header("If-None-Match", "\"v" + this.version + "\"")
                .build();

        OkHttpClient client = RemoteConfigRepository.httpClient.getValue();
        Call call = client.newCall(request);
        // execute blocks until the response arrives, and I/O errors are thrown out of
        // invokeSuspend, which @SneakyThrows allows without declaring them.
        Response response = call.execute();
        String body;
        try {
            // 304 means the cached config is still current
            if (response.code() == 304) {
                body = null;
            } else {
                // Any other non-2xx code, and a success with no body, also yields null, so a
                // caller cannot tell these cases apart from a 304.
                body = null;
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        body = responseBody.string();
                    }
                }
            }
        } catch (Throwable th) {
            // Both paths pass the response to CloseableKt.closeFinally, with the thrown error here and null on
            // success.
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(response, th);
            }
        }
        kotlin.io.CloseableKt.closeFinally(response, null);
        return body;
    }

}
