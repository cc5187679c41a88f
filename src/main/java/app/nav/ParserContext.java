/*
 * Parser settings wrapped around one ParseState. The constructor sets start, mark, end and depth
 * to -1 instead of Java's default of zero.
 */
package app.nav;

public final class ParserContext {
    public final ParseState state;
    public String label;
    public boolean multiline;
    public boolean ignoreCase;
    public int depth;
    public boolean negated;
    public boolean optional;

    public ParserContext() {
        final ParseState state = new ParseState();
        state.start = -1;
        state.mark = -1;
        state.end = -1;
        this.state = state;
        // Every other field keeps its default: label null and all flags false.
        this.depth = -1;
    }
}
