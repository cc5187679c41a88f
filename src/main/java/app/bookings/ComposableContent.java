/*
 * One Function2 class serves eleven composable slots, chosen by kind. They are icon buttons for
 * clearing a date, going back, closing and other navigation callbacks; a seat text button and a
 * floating action button; and text labels for offers, shifts, review replies, a user code and a
 * member fee prompt. item is an untyped payload whose expected type depends on kind, and each case
 * casts it, so a payload of the wrong type fails with ClassCastException when that slot is
 * composed. Every case first skips its group when nothing changed and the composer allows
 * skipping.
 */
package app.bookings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import app.libraries.AppBarIconComposables;
import app.library.ui.ButtonComposables;
import app.nav2.NavCallbackAction;
import app.reviews.ui.CloseHolder;
import com.teltara.partnerapp.core.network.model.Member;
import com.teltara.partnerapp.core.network.model.Offer;
import com.teltara.partnerapp.core.network.model.Review;
import com.teltara.partnerapp.core.network.model.Shift;
import com.teltara.partnerapp.core.network.model.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import seats.ui.ButtonLambdas;
import seats.ui.SeatActionHandler;
import seats.ui.SeatViewModel;

public final class ComposableContent implements Function2 {
    /**
     * Per-kind payload: a view model, navigation callback, model object or seat handler. Kinds 3,
     * 4 and 9 handle a null item explicitly, while kind 6 and the default case dereference it at
     * once.
     */
    public final Object item;
    /**
     * Selects the slot. Any value outside 0 to 9 falls into the default case, which expects a
     * Member.
     */
    public final int kind;

    public ComposableContent(final Object item, final int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(final Object composer, final Object isFlags) {
        switch (kind) {
            case 0:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // A click runs ActionRunner with action 0 on the bookings view model, and the
                    // icon is the cached clear-date lambda.
                    IconButtonKt.IconButton(new ActionRunner((BookingsViewModel) item, 0), null, false, null, null, ComposableCache.clearIconLambda, (Composer) composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // item itself is the click callback, and the icon is the shared back arrow
                    // from AppBarIconComposables. ScreenContent kind 1 uses this as its top bar
                    // navigation icon.
                    IconButtonKt.IconButton((NavCallbackAction) item, null, false, null, null, AppBarIconComposables.backIconLambda, (Composer) composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Same shape as kind 1, but the icon comes from ButtonComposables.iconLambda.
                    // ScreenContent kind 2 uses this for its navigation icon.
                    IconButtonKt.IconButton((NavCallbackAction) item, null, false, null, null, ButtonComposables.iconLambda, (Composer) composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 3:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // A null Offer gives the label "Naya offer"; any non-null Offer gives "Offer
                    // badlein".
                    TextKt.Text__4IGK_g((((Offer) item) == null) ? "Naya offer" : "Offer badlein", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Same rule for Shift: null gives "Nayi shift", otherwise "Shift badlein".
                    TextKt.Text__4IGK_g((((Shift) item) == null) ? "Nayi shift" : "Shift badlein", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Close button whose click is the item callback and whose icon is
                    // CloseHolder.closeIconLambda.
                    IconButtonKt.IconButton((NavCallbackAction) item, null, false, null, null, CloseHolder.closeIconLambda, (Composer) composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 6:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // item must be a non-null Review. The label depends only on whether it already
                    // has an owner reply: null gives "Add Reply", anything else gives "Edit
                    // Reply".
                    TextKt.Text__4IGK_g((((Review) item).getOwnerReply() == null) ? "Add Reply" : "Edit Reply", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // The SeatActionHandler item is the click handler, and
                    // ButtonLambdas.textLambda supplies the button content.
                    ButtonKt.TextButton((SeatActionHandler) item, null, false, null, null, null, null, null, null, ButtonLambdas.textLambda, (Composer) composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            case 8:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // A new SeatActionHandler with code 1 is built around the SeatViewModel on
                    // every composition that is not skipped.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(new SeatActionHandler((SeatViewModel) item, 1), null, null, 0L, 0L, null, null, ButtonLambdas.iconLambda, (Composer) composer, 12582912, 126);
                }
                return Unit.INSTANCE;
            case 9:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    final User user = (User) item;
                    // The phone number is placed between "Code (" and ")". With a null User, the
                    // phone argument passed is null.
                    TextKt.Text__4IGK_g(androidx.compose.foundation.text.modifiers.a_2.B("Code (", (user != null) ? user.getPhone() : null, ")"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) isFlags).intValue() & 0xB) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    final Member member = (Member) item;
                    // The due amount is cast to int before concatenation, so any fraction is
                    // dropped; for example, a due of 499.9 reads as ₹499.
                    TextKt.Text__4IGK_g("Mark fee payment of ₹" + (int) member.getDueAmount() + " for " + member.getStudentName() + "?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
