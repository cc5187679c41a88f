/*
 * Mutable pair of booleans, enabled and visible, both false until set.
 */
package app.nav;

public final class Flags {
    public boolean enabled;
    public boolean visible;
}
