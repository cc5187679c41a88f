/*
 * Re-runs one LibraryDetailScreens.DetailScreen call with arguments captured at construction and
 * the Composer that invoke receives. invoke copies the stored values back out in DetailScreen's
 * parameter order, recomputes the changed flags from the stored options, and returns
 * EmptyResult.INSTANCE.
 */
package app.libraries;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.nav2.LibraryNavCallback;
import app.nav2.NavCallbackAction;

import callbacks.ComposeNodeFactory;
import callbacks.TwoArgFunction;

import core.EmptyResult;

public final class ButtonUpdateBlock implements TwoArgFunction {
    public final LibraryNavCallback actionContent;
    public final NavCallbackAction index;
    /**
     * Changed-flag bits from the call that built this block. Every invocation reuses them instead
     * of the int passed to invoke.
     */
    public final int options;
    public final LibraryNavCallback params;
    public final int shape;
    public final ComposeNodeFactory primaryContent;
    public final ComposeNodeFactory secondaryContent;
    public final ComposeNodeFactory tertiaryContent;
    public final ComposeNodeFactory quaternaryContent;
    public final LibraryDetailViewModel navBackStackEntry;

    /**
     * Parameters come in DetailScreen's own argument order with the changed flags last, which is
     * not the order in which the fields are declared.
     */
    public ButtonUpdateBlock(int i, NavCallbackAction navCallbackAction, LibraryNavCallback libraryNavCallback, LibraryNavCallback libraryNavCallback2, ComposeNodeFactory composeNodeFactory, ComposeNodeFactory composeNodeFactory2, ComposeNodeFactory composeNodeFactory3, ComposeNodeFactory composeNodeFactory4, LibraryDetailViewModel libraryDetailViewModel, int i2) {
        this.shape = i;
        this.index = navCallbackAction;
        this.actionContent = libraryNavCallback;
        this.params = libraryNavCallback2;
        this.primaryContent = composeNodeFactory;
        this.secondaryContent = composeNodeFactory2;
        this.tertiaryContent = composeNodeFactory3;
        this.quaternaryContent = composeNodeFactory4;
        this.navBackStackEntry = libraryDetailViewModel;
        this.options = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.shape;
        NavCallbackAction navCallbackAction = this.index;
        LibraryNavCallback libraryNavCallback = this.actionContent;
        LibraryNavCallback libraryNavCallback2 = this.params;
        // Bit 0 is set on the stored flags, so 4 becomes 5, for example, and updateChangedFlags
        // then adjusts the result before it becomes DetailScreen's final argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.options | 1);
        ComposeNodeFactory composeNodeFactory = this.quaternaryContent;
        LibraryDetailScreens.DetailScreen(i, navCallbackAction, libraryNavCallback, libraryNavCallback2, this.primaryContent, this.secondaryContent, this.tertiaryContent, composeNodeFactory, this.navBackStackEntry, composer, updateChangedFlags);
        return EmptyResult.INSTANCE;
    }
}
