package app.api;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorAdapter implements FlowCollector {
   public final Object action;
   public final int kind;

   public CollectorAdapter(Object action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      switch (this.kind) {
         case 0:
            ((Boolean)value).booleanValue();
            ((Function0)this.action).invoke();
            return Unit.INSTANCE;
         default:
            ((AtomicReference)this.action).set(value);
            return Unit.INSTANCE;
      }
   }
}
