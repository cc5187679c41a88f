/*
 * A single process-wide StoreBase instance, created when the class is first initialized.
 */
package app.core;

public final class SharedStore extends StoreBase {
    public static final SharedStore instance = new SharedStore();
}
