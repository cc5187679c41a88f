package app.offline;

public final class CacheContinuation extends u3.c_2 {
   public CacheRepository source;
   public Object result;
   public int state;
   public final CacheRepository delegate;

   public CacheContinuation(CacheRepository repository, u3.c_2 completion) {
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
