/*
 * Coroutine body that decodes a bitmap from the given Uri through ImageCropper.decodeSampledBitmap
 * and returns it without suspending.
 */
package app.imagecrop;

import android.content.Context;
import android.net.Uri;

import B3.e_2;
import M3.F_2;
import o3.A_2;
import o3.m_2;
import s3.d_2;
import t3.a_2;
import u3.i_2;
import app.work.Utils;

public final class LoadBitmapFromUri extends i_2 implements e_2 {
    /**
     * Holds the object handed to create; invokeSuspend does not read it.
     */
    public Object result;
    public final Context $context;
    public final Uri $uri;

    public LoadBitmapFromUri(Context context, Uri uri, d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        LoadBitmapFromUri loadBitmapFromUri = new LoadBitmapFromUri(this.$context, this.$uri, continuation);
        loadBitmapFromUri.result = obj;
        return loadBitmapFromUri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBitmapFromUri) create((F_2) obj, (d_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        Utils.throwIfFailure(obj);
        Object bitmap;
        try {
            // Catching Throwable turns any exception or error raised during decoding into a value
            // from Utils.toFailure rather than letting it leave the coroutine.
            bitmap = ImageCropper.decodeSampledBitmap(this.$context, this.$uri);
        } catch (Throwable e) {
            bitmap = Utils.toFailure(e);
        }
        // A failed decode yields null instead of the failure
        return bitmap instanceof m_2 ? null : bitmap;
    }
}
