package app.nav;

import java.io.Writer;

public final class WriterHolder {
    /**
     * Assigned once in the constructor and final, so it is never replaced.
     */
    public final Writer writer;

    public WriterHolder(final Writer writer) {
        this.writer = writer;
    }
}
