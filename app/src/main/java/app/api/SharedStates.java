package app.api;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashSet;

public final class SharedStates {
   /**
    * flag starts as true, and flagState is built over this same instance.
    */
   public static final MutableStateFlow flag = StateFlowKt.MutableStateFlow(Boolean.TRUE);
   public static final StateFlow flagState = FlowKt.asStateFlow(SharedStates.flag);
   public static final LinkedHashSet observers = new LinkedHashSet<>();
}
