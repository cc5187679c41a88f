/*
 * Restart callback for ImageCropScreen: given a Composer, it calls ImageCropScreen again with the
 * captured change flags and returns A_2.a. Both switch branches make the same call, so classId
 * does not change the outcome.
 */
package app.imagecrop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import B3.e_2;
import app.screens.ImageCropScreen;
import o3.A_2;

public final class ChangeFlagsLambda implements e_2 {
    public final int classId;
    public final int $$changed;

    /**
     * Takes the flags first and the id second, the reverse of the field order.
     */
    public ChangeFlagsLambda(int $$changed, int i) {
        this.classId = i;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.classId;
        Composer composer = (Composer) obj;
        switch (type) {
            case 0:
                // Sets the lowest bit before updateChangedFlags adjusts the flags; a captured 4 is
                // passed on as 5.
                ImageCropScreen.ImageCropScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return A_2.a;
            default:
                ImageCropScreen.ImageCropScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return A_2.a;
        }
    }
}
