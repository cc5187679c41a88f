/*
 * Abstract navigation argument type with hooks to read from and write to a Bundle and to parse
 * strings. It also keeps static references to four androidx navigation types. toString reports
 * name().
 */
package app.nav;

import android.os.Bundle;

public abstract class NavType {
    public static final androidx.navigation.NavType intType;
    public static final androidx.navigation.NavType longType;
    public static final androidx.navigation.NavType stringType;
    public static final androidx.navigation.NavType stringArrayType;

    public abstract Object get(final String p0, final Bundle p1);

    public abstract String name();

    public abstract Object parseValue(final String p0);

    /**
     * The default argument is ignored: the result is always what parseValue returns for the
     * string, including any exception it throws.
     */
    public Object parseValueOrDefault(final String s, final Object o) {
        return this.parseValue(s);
    }

    public abstract void putValue(final Bundle p0, final String p1, final Object p2);

    @Override
    public final String toString() {
        return this.name();
    }

    static {
        // The real navigation types; of these four only stringArrayType allows null.
        stringType = androidx.navigation.NavType.StringType;
        intType = androidx.navigation.NavType.IntType;
        longType = androidx.navigation.NavType.LongType;
        stringArrayType = androidx.navigation.NavType.StringArrayType;
    }
}
