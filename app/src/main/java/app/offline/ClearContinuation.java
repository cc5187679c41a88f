package app.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final CacheRepository delegate;

   public ClearContinuation(CacheRepository repository, ContinuationImpl completion) {
      super(completion);
      this.delegate = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is set on each resume; the lower bits of state are kept.
      this.state |= Integer.MIN_VALUE;
      return this.delegate.clear(this);
   }
}
