/*
 * Suspend block that passes the captured Rect to $onCrop when it runs, then finishes without
 * suspending.
 */
package app.imagecrop;

import android.graphics.Rect;

import B3.c_2;
import B3.e_2;
import M3.F_2;
import o3.A_2;
import s3.d_2;
import t3.a_2;
import u3.i_2;
import app.work.Utils;

public final class CropRectCallback extends i_2 implements e_2 {
    public final c_2 $onCrop;
    public final Rect $rect;

    public CropRectCallback(c_2 function1, Rect rect, d_2 continuation) {
        super(2, continuation);
        this.$onCrop = function1;
        this.$rect = rect;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        // Builds a fresh copy bound to the new continuation, so each run starts from the captured
        // onCrop and rect.
        return new CropRectCallback(this.$onCrop, this.$rect, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropRectCallback) create((F_2) obj, (d_2) obj2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // Utils.throwIfFailure is applied to the resumption value before the callback fires.
        Utils.throwIfFailure(obj);
        this.$onCrop.invoke(this.$rect);
        return A_2.a;
    }
}
