/*
 * Holds only a static initializer, which creates a ThreadLocal when the class is first
 * initialized.
 */
package app.nav;

public final class ThreadLocalHolder {
    static {
        new ThreadLocal<>();
    }
}
