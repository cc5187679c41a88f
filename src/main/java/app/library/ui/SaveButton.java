/*
 * Composes the save button of a form with six fields: name, city, email, phone, password and role
 * states. The click callback is an UpdateInfo built from the SaveActionHandler and all six states
 * and cached in the composition. The button's enabled flag depends only on the name field.
 */
package app.library.ui;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.theme.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveButton implements Function2 {
    /**
     * The only key for rebuilding the cached callback; a different handler instance forces a new
     * UpdateInfo.
     */
    public final SaveActionHandler viewModel;
    public final MutableState nameState;
    public final MutableState cityState;
    public final MutableState emailState;
    public final MutableState phoneState;
    public final MutableState passwordState;
    public final MutableState roleState;

    public SaveButton(SaveActionHandler viewModel, MutableState nameState, MutableState cityState, MutableState emailState, MutableState phoneState, MutableState passwordState, MutableState roleState) {
        this.viewModel = viewModel;
        this.nameState = nameState;
        this.cityState = cityState;
        this.emailState = emailState;
        this.phoneState = phoneState;
        this.passwordState = passwordState;
        this.roleState = roleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the body when the change flags report nothing new and the composer is skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1723021463);
            boolean changed = composer.changed(this.viewModel);
            SaveActionHandler saveActionHandler = this.viewModel;
            Object rememberedValue = composer.rememberedValue();
            // The first composition finds the empty marker in the slot, so the callback is created
            // once and reused until the handler changes.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                MutableState mutableState = this.nameState;
                MutableState mutableState2 = this.cityState;
                MutableState mutableState3 = this.emailState;
                MutableState mutableState4 = this.phoneState;
                MutableState mutableState5 = this.passwordState;
                MutableState mutableState6 = this.roleState;
                Function0 function0 = new UpdateInfo(saveActionHandler, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6);
                composer.updateRememberedValue(function0);
                rememberedValue = function0;
            }
            composer.endReplaceGroup();
            // Enabled only while K3.j_2.V returns false for the name text; the other fields have
            // no effect on it. The container color is AppTheme.accent and the label comes from
            // ButtonComposables.saveButtonContent.
            ButtonKt.Button((Function0) rememberedValue, null, !K3.j_2.V((String) this.nameState.getValue()), null, ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(AppTheme.accent, 0L, 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 6, 14), null, null, null, null, ButtonComposables.saveButtonContent, composer, 805306368, 490);
        }
        return kotlin.Unit.INSTANCE;
    }
}
