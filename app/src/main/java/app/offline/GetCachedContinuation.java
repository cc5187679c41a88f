package app.offline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.KSerializer;

public final class GetCachedContinuation extends ContinuationImpl {
   public KSerializer serializer;
   public Object result;
   public int state;
   public final CacheRepository delegate;

   public GetCachedContinuation(CacheRepository repository, ContinuationImpl completion) {
      super(completion);
      this.delegate = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // getCached is re-entered with null for its first two arguments; only this object carries
      // data in.
      return this.delegate.getCached(null, null, this);
   }
}
