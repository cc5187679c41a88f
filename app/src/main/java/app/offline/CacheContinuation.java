package app.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
   public CacheRepository source;
   public Object result;
   public int state;
   public final CacheRepository delegate;

   public CacheContinuation(CacheRepository repository, ContinuationImpl completion) {
      super(completion);
      this.delegate = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // All three leading arguments are null on re-entry; source and result are held on this
      // object.
      return this.delegate.cache(null, null, null, this);
   }
}
