package app.core;

public abstract class StoreBase {
    /**
     * Created with each instance and never reassigned, because the field is final.
     */
    public final kotlin.collections.ArrayDeque store = new kotlin.collections.ArrayDeque();
    public int version;
}
