/*
 * Mutable holder of parse progress: the text, three int positions and flags for quoting and
 * escaping.
 */
package app.nav;

public final class ParseState {
    public int start;
    public String text;
    public boolean quoted;
    public boolean escaped;
    public int mark;
    public int end;
}
