package app.api;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.LinkedHashSet;

public final class SharedStates {
   /**
    * online starts as true, and onlineState is built over this same instance.
    */
   public static final MutableStateFlow<Boolean> online = StateFlowKt.MutableStateFlow(Boolean.TRUE);
   public static final StateFlow<Boolean> onlineState = FlowKt.asStateFlow(SharedStates.online);
   public static final LinkedHashSet observers = new LinkedHashSet<>();
}
