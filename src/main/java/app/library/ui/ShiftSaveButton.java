/*
 * Composes the save button of a shift form, holding the SaveActionHandler, the shift being edited
 * and six field states. A click runs a ConfirmCropAction built from all of them and cached in the
 * composition. The button's enabled flag depends on the name, start and end fields.
 */
package app.library.ui;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.imagecrop.ConfirmCropAction;
import app.theme.AppTheme;
import app.ui.ComposeJava;

import com.teltara.partnerapp.core.network.model.Shift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShiftSaveButton implements Function2 {

    public final SaveActionHandler viewModel;
    /**
     * Part of the cache key together with the handler, so switching to another shift rebuilds the
     * callback with the new shift.
     */
    public final Shift shift;
    public final MutableState nameState;
    public final MutableState startState;
    public final MutableState endState;
    public final MutableState priceState;
    public final MutableState seatsState;
    public final MutableState activeState;

    public ShiftSaveButton(SaveActionHandler viewModel, Shift shift, MutableState nameState, MutableState startState, MutableState endState, MutableState priceState, MutableState seatsState, MutableState activeState) {
        this.viewModel = viewModel;
        this.shift = shift;
        this.nameState = nameState;
        this.startState = startState;
        this.endState = endState;
        this.priceState = priceState;
        this.seatsState = seatsState;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(542752079);
            // Uses the non-short-circuit | so both changed calls always run. Each call records its
            // value in the composition, and skipping the second would misalign the slots on later
            // passes.
            boolean changed = composer.changed(this.viewModel) | composer.changed(this.shift);
            SaveActionHandler saveActionHandler = this.viewModel;
            Object rememberedValue = composer.rememberedValue();
            // Rebuilt when either key changed, or on the first composition while the slot holds
            // the empty marker.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                MutableState mutableState = this.endState;
                MutableState mutableState2 = this.priceState;
                Shift shift = this.shift;
                MutableState mutableState3 = this.nameState;
                MutableState mutableState4 = this.startState;
                MutableState mutableState5 = this.seatsState;
                MutableState mutableState6 = this.activeState;
                Function0 function0 = new ConfirmCropAction(saveActionHandler, shift, mutableState3, mutableState4, mutableState, mutableState2, mutableState5, mutableState6);
                composer.updateRememberedValue(function0);
                rememberedValue = function0;
            }
            // Only the length of the times is checked: "09:30" has 5 characters and passes, while
            // "9:30" has 4 and keeps the button disabled. isBlank also rejects a name made only of
            // spaces.
            composer.endReplaceGroup();
            // Enabled only with a name and both times in HH:mm form
            ButtonKt.Button((Function0) rememberedValue, null, !kotlin.text.StringsKt.isBlank((String) this.nameState.getValue()) && ((String) this.startState.getValue()).length() == 5 && ((String) this.endState.getValue()).length() == 5, null, ComposeJava.buttonColors_ro_MJ88(AppTheme.accent(), 0L, 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 6, 14), null, null, null, null, ButtonComposables.shiftSaveButtonContent, composer, 805306368, 490);
        }
        return Unit.INSTANCE;
    }
}
