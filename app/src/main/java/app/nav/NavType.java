package app.nav;

import android.os.Bundle;

import app.nav.J_2;

public abstract class NavType {
    public static final J_2 intType;
    public static final J_2 longType;
    public static final J_2 stringType;
    public static final J_2 nullableType;

    public abstract Object get(final String p0, final Bundle p1);

    public abstract String name();

    public abstract Object parseValue(final String p0);

    /**
     * This default ignores the previous value o and parses s alone. Subclasses may override it.
     */
    public Object parseValueOrDefault(final String s, final Object o) {
        return this.parseValue(s);
    }

    public abstract void putValue(final Bundle p0, final String p1, final Object p2);

    @Override
    public final String toString() {
        // toString returns name(), so logs and debuggers show the type's name.
        return this.name();
    }

    static {
        // Each type gets its own index from 0 to 3. The boolean is true only for nullableType.
        stringType = new J_2(false, 0);
        intType = new J_2(false, 1);
        longType = new J_2(false, 2);
        nullableType = new J_2(true, 3);
    }
}
