/*
 * Draws one of twelve form and toolbar slots, picked by classId, all fed by one shared
 * MutableState. The slots are text and icon buttons whose click handler is a StateClickAction,
 * character counters, a text field, a row of tabs and a dropdown trailing icon. Every branch first
 * checks the Compose change flags and skips drawing when nothing changed. Click handlers are
 * stored in the composition through rememberedValue, so recomposition reuses them. Case 4 nests
 * case 3 as a child slot, and case 0 shows OnboardingSlotHolder.slotF.
 */
package app.imagecrop;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import B3.a_2;
import B3.c_2;
import B3.e_2;
import app.account.AccountActionLambda;
import app.auth.AuthIconLambda;
import app.bookings.ComposableCache;
import app.library.ui.ClickAction;
import app.library.ui.PartnerSections;
import app.library.ui.TabTitleLambda;
import app.reviews.ui.CloseHolder;
import attendance.ActionButtonLambda;
import o3.A_2;
import p3.r_2;

import java.util.Iterator;
import java.util.List;

// Each class id renders a different composable slot bound to the same state.
public final class FormSlotLambda implements e_2 {
    /**
     * Picks the branch in invoke. Values 0 to 10 have their own cases; any other value takes the
     * default TextButton.
     */
    public final int classId;
    /**
     * The chosen branch reads or writes this state. It must hold a String for cases 3, 4, 6 and 7,
     * an Integer for case 5 and a Boolean for case 9, or the casts there throw ClassCastException.
     */
    public final MutableState $state;

    public FormSlotLambda(int i, MutableState mutableState) {
        this.classId = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer and obj2 holds the change flags as a Number; every branch returns
        // A_2.a.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws unless the flags masked with 11 equal 2 while the composer is skipping.
                // For example, flags 2 give 2 & 11 = 2, and when skipping, skipToGroupEnd keeps
                // the earlier output. Flags 0 give 0 and force a draw.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // A replace group with a fixed key scopes the remembered slot, so the lookup
                    // finds the value stored on the previous composition.
                    composer.startReplaceGroup(572049400);
                    Object objRememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // Only the first composition sees the Empty marker and builds
                    // StateClickAction(1, state); later passes return the stored instance
                    // unchanged.
                    if (objRememberedValue == companion.getEmpty()) {
                        objRememberedValue = new StateClickAction(1, this.$state);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    composer.endReplaceGroup();
                    // OnboardingSlotHolder.slotF supplies the button content.
                    ButtonKt.TextButton((a_2) objRememberedValue, null, false, null, null, null, null, null, null, OnboardingSlotHolder.slotF, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return A_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same skip test as case 0.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(348086947);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    Composer.Companion companion2 = Composer.Companion;
                    // Built once with id 2 and stored, as in case 0.
                    if (objRememberedValue2 == companion2.getEmpty()) {
                        objRememberedValue2 = new StateClickAction(2, this.$state);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    composer2.endReplaceGroup();
                    // The icon slot is AuthIconLambda over the same state, wrapped by
                    // rememberComposableLambda under a fixed key.
                    IconButtonKt.IconButton((a_2) objRememberedValue2, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1848853727, true, new AuthIconLambda(this.$state), composer2, 54), composer2, 196614, 30);
                } else {
                    composer2.skipToGroupEnd();
                }
                return A_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    composer3.startReplaceGroup(2121439451);
                    Object objRememberedValue3 = composer3.rememberedValue();
                    Composer.Companion companion3 = Composer.Companion;
                    if (objRememberedValue3 == companion3.getEmpty()) {
                        // Id 6 handler, built once; the button content comes from
                        // ComposableCache.actionLambda.
                        objRememberedValue3 = new StateClickAction(6, this.$state);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    composer3.endReplaceGroup();
                    ButtonKt.TextButton((a_2) objRememberedValue3, null, false, null, null, null, null, null, null, ComposableCache.actionLambda, composer3, 805306374, 510);
                } else {
                    composer3.skipToGroupEnd();
                }
                return A_2.a;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer4.getSkipping()) {
                    List sections = PartnerSections.sections;
                    // The counter shows the String length over 1000, e.g. a 42-character value
                    // shows "42/1000". The limit is only displayed here, not enforced.
                    TextKt.Text__4IGK_g(((String) this.$state.getValue()).length() + "/1000", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return A_2.a;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer5.getSkipping()) {
                    // The current String sets the field's value, and edits go to the remembered
                    // StateSetter with id 12 as onValueChange.
                    String str = (String) this.$state.getValue();
                    composer5.startReplaceGroup(636472242);
                    Object objRememberedValue4 = composer5.rememberedValue();
                    Composer.Companion companion4 = Composer.Companion;
                    if (objRememberedValue4 == companion4.getEmpty()) {
                        objRememberedValue4 = new StateSetter(12, this.$state);
                        composer5.updateRememberedValue(objRememberedValue4);
                    }
                    composer5.endReplaceGroup();
                    // Case 3 of this class is nested as a child slot, so the field shows its own
                    // length counter against 1000.
                    OutlinedTextFieldKt.OutlinedTextField(str, (c_2) objRememberedValue4, null, false, false, null, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-412272049, true, new FormSlotLambda(3, this.$state), composer5, 54), false, null, null, null, false, 0, 3, null, null, null, composer5, 48, 805306752, 0, 7860220);
                } else {
                    composer5.skipToGroupEnd();
                }
                return A_2.a;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer6.getSkipping()) {
                    // Walks PartnerSections.tabTitles with a running index. A tab is selected when
                    // the Integer state equals its index, e.g. state 1 selects the second title.
                    Iterator it = PartnerSections.tabTitles.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // The index turns negative only after int overflow; that path calls r_2.V
                        // and then throws instead of using a negative index.
                        if (i < 0) {
                            r_2.V();
                            throw null;
                        }
                        String str2 = (String) next;
                        boolean z = ((Number) this.$state.getValue()).intValue() == i;
                        composer6.startReplaceGroup(1930814142);
                        // Unlike the other cases, the click action is rebuilt when the state
                        // object or the index changes, so each tab keeps a ClickAction for its own
                        // index.
                        boolean changed = composer6.changed(this.$state) | composer6.changed(i);
                        Object objRememberedValue5 = composer6.rememberedValue();
                        Composer.Companion companion5 = Composer.Companion;
                        if (changed || objRememberedValue5 == companion5.getEmpty()) {
                            objRememberedValue5 = new ClickAction(i, this.$state);
                            composer6.updateRememberedValue(objRememberedValue5);
                        }
                        composer6.endReplaceGroup();
                        // Each tab's title is TabTitleLambda over the title string with id 1.
                        TabKt.Tab_wqdebIU(z, (a_2) objRememberedValue5, null, false, ComposableLambdaKt.rememberComposableLambda(1463372195, true, new TabTitleLambda(str2, 1), composer6, 54), null, 0L, 0L, null, composer6, 24576, 492);
                        i = i2;
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return A_2.a;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer7.getSkipping()) {
                    // Same counter as case 3, against 1000, for a different slot.
                    List sections = PartnerSections.sections;
                    TextKt.Text__4IGK_g(((String) this.$state.getValue()).length() + "/1000", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return A_2.a;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer8.getSkipping()) {
                    // Counter with a limit of 120, e.g. a 7-character value shows "7/120".
                    List sections = PartnerSections.sections;
                    TextKt.Text__4IGK_g(((String) this.$state.getValue()).length() + "/120", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return A_2.a;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer9.getSkipping()) {
                    composer9.startReplaceGroup(-1495766160);
                    Object objRememberedValue6 = composer9.rememberedValue();
                    Composer.Companion companion6 = Composer.Companion;
                    if (objRememberedValue6 == companion6.getEmpty()) {
                        // Id 17 handler, built once; the content comes from
                        // CloseHolder.buttonContent.
                        objRememberedValue6 = new StateClickAction(17, this.$state);
                        composer9.updateRememberedValue(objRememberedValue6);
                    }
                    composer9.endReplaceGroup();
                    ButtonKt.TextButton((a_2) objRememberedValue6, null, false, null, null, null, null, null, null, CloseHolder.buttonContent, composer9, 805306374, 510);
                } else {
                    composer9.skipToGroupEnd();
                }
                return A_2.a;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer10.getSkipping()) {
                    ExposedDropdownMenuDefaults exposedDropdownMenuDefaults = ExposedDropdownMenuDefaults.INSTANCE;
                    // The Boolean state tells TrailingIcon whether the menu is shown as expanded.
                    exposedDropdownMenuDefaults.TrailingIcon(((Boolean) this.$state.getValue()).booleanValue(), null, composer10, ExposedDropdownMenuDefaults.$stable << 6, 2);
                } else {
                    composer10.skipToGroupEnd();
                }
                return A_2.a;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer11.getSkipping()) {
                    composer11.startReplaceGroup(-1804296653);
                    Object objRememberedValue7 = composer11.rememberedValue();
                    Composer.Companion companion7 = Composer.Companion;
                    if (objRememberedValue7 == companion7.getEmpty()) {
                        // Id 23 handler, built once; the icon is AccountActionLambda over the same
                        // state.
                        objRememberedValue7 = new StateClickAction(23, this.$state);
                        composer11.updateRememberedValue(objRememberedValue7);
                    }
                    composer11.endReplaceGroup();
                    IconButtonKt.IconButton((a_2) objRememberedValue7, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-339849705, true, new AccountActionLambda(this.$state), composer11, 54), composer11, 196614, 30);
                } else {
                    composer11.skipToGroupEnd();
                }
                return A_2.a;
            // Any classId outside 0 to 10 lands here: a TextButton with an id 25 handler, built
            // once, and ActionButtonLambda.buttonContent.
            default:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer12.getSkipping()) {
                    composer12.startReplaceGroup(693730672);
                    Object objRememberedValue8 = composer12.rememberedValue();
                    Composer.Companion companion8 = Composer.Companion;
                    if (objRememberedValue8 == companion8.getEmpty()) {
                        objRememberedValue8 = new StateClickAction(25, this.$state);
                        composer12.updateRememberedValue(objRememberedValue8);
                    }
                    composer12.endReplaceGroup();
                    ButtonKt.TextButton((a_2) objRememberedValue8, null, false, null, null, null, null, null, null, ActionButtonLambda.buttonContent, composer12, 805306374, 510);
                } else {
                    composer12.skipToGroupEnd();
                }
                return A_2.a;
        }
    }
}
