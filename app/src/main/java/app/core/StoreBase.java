package app.core;

public abstract class StoreBase {
    /**
     * Created with each instance and never reassigned, because the field is final.
     */
    public final p3.o store = new p3.o();
    public int version;
}
