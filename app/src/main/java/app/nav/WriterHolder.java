package app.nav;

import app.nav.f_2;

public final class WriterHolder {
    /**
     * Assigned once in the constructor and final, so it is never replaced.
     */
    public final f_2 writer;

    public WriterHolder(final f_2 writer) {
        this.writer = writer;
    }
}
