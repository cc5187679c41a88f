package app.api;

import P3.S_2;
import P3.X_2;
import P3.h0_2;

import java.util.LinkedHashSet;

public final class SharedStates {
   /**
    * flag starts as true, and flagState is built over this same instance.
    */
   public static final h0_2 flag = X_2.b(Boolean.TRUE);
   public static final S_2 flagState = new S_2(SharedStates.flag);
   public static final LinkedHashSet observers = new LinkedHashSet<>();
}
