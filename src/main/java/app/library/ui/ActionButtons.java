/*
 * Builds the composable content of three action buttons, picked by the variant field: a team save
 * button, a review submit button and a confirm text button. Each branch makes an ActionLambda
 * click callback from the target, the input states and the extra object. It then hands that
 * callback to a Material3 Button or TextButton. The enabled flag is computed from the state text
 * during composition, so it is re-evaluated whenever those states change.
 */
package app.library.ui;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.imagecrop.ActionLambda;
import app.reviews.ui.CloseHolder;
import app.reviews.ui.ReviewsViewModel;
import app.theme.AppTheme;
import seats.ui.ButtonLambdas;
import seats.ui.NumericFieldHandler;

import com.teltara.partnerapp.core.network.model.Review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionButtons implements Function2 {

    /**
     * Selects the branch in invoke: 0 for the team save button, 1 for the review submit button,
     * and any other value for the confirm text button.
     */
    public final int variant;
    /**
     * Cast inside invoke to the type each branch expects: SubmitTeamAction for variant 0,
     * ReviewsViewModel for 1 and NumericFieldHandler otherwise, so a mismatched variant and target
     * throws ClassCastException.
     */
    public final Object target;

    public final MutableState inputState;
    public final MutableState secondInputState;
    /**
     * Holds a MutableState for variant 0 and the default branch, and the Review for variant 1;
     * each branch casts it to match.
     */
    public final Object extra;

    public ActionButtons(Function3 target, MutableState inputState, MutableState secondInputState, MutableState extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.inputState = inputState;
        this.secondInputState = secondInputState;
        this.extra = extra;
    }

    public ActionButtons(ReviewsViewModel target, Review review, MutableState inputState, MutableState secondInputState) {
        this.variant = 1;
        this.target = target;
        this.extra = review;
        this.inputState = inputState;
        this.secondInputState = secondInputState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the change flags in the second argument report no changed input and the
                // composer allows skipping, the previous output is reused and nothing is emitted.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(259939198);
                    SubmitTeamAction target = (SubmitTeamAction) this.target;
                    boolean changed = composer.changed(target);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is cached in the composition and rebuilt only when the target
                    // differs from the last pass, or on the first pass while the slot still holds
                    // the empty marker.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        MutableState mutableState = this.secondInputState;
                        MutableState mutableState2 = (MutableState) this.extra;

                        Function0 function0 = new ActionLambda((Object) target, inputState, (Object) mutableState, (Object) mutableState2, 2);
                        composer.updateRememberedValue(function0);
                        rememberedValue = function0;
                    }
                    composer.endReplaceGroup();
                    // Enabled only while K3.j_2.V returns false for the first input's text;
                    // AppTheme.accent is the container color.
                    ButtonKt.Button((Function0) rememberedValue, null, !K3.j_2.V((String) inputState.getValue()), null, ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(AppTheme.accent, 0L, 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 6, 14), null, null, null, null, ButtonComposables.teamSaveButtonContent, composer, 805306368, 490);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MutableState mutableState3 = this.secondInputState;
                    ReviewsViewModel reviewsViewModel = (ReviewsViewModel) this.target;
                    Review review = (Review) this.extra;
                    MutableState mutableState4 = this.inputState;

                    // Unlike the other branches, this callback is not remembered, so a new
                    // ActionLambda is created on every recomposition.
                    Function0 function = new ActionLambda(reviewsViewModel, review, mutableState4, mutableState3, 3);
                    ButtonKt.Button(function, null, !K3.j_2.V((String) mutableState4.getValue()), null, null, null, null, null, null, CloseHolder.submitButtonContent, composer2, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    NumericFieldHandler handler = (NumericFieldHandler) this.target;
                    composer3.startReplaceGroup(-2067850583);
                    boolean changed2 = composer3.changed(handler);
                    Object rememberedValue2 = composer3.rememberedValue();
                    State secondInput = this.secondInputState;
                    MutableState input = this.inputState;
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        MutableState mutableState5 = (MutableState) this.extra;
                        Function0 lambdaFactory8 = new ActionLambda(handler, input, secondInput, mutableState5, 4);
                        composer3.updateRememberedValue(lambdaFactory8);
                        rememberedValue2 = lambdaFactory8;
                    }
                    composer3.endReplaceGroup();
                    // Enabled only when K3.j_2.V is false for the second input's text and K3.p.x
                    // returns non-null for the first input's text.
                    ButtonKt.TextButton((Function0) rememberedValue2, null, (K3.j_2.V((String) secondInput.getValue()) ^ true) && K3.p.x((String) input.getValue()) != null, null, null, null, null, null, null, ButtonLambdas.confirmButtonContent, composer3, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
