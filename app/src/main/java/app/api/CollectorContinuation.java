package app.api;

import H0.q_2;

import s3.d_2;

public final class CollectorContinuation extends u3.c_2 {
   public final q_2 collector;
   public Object result;
   public int state;

   public CollectorContinuation(q_2 collector, d_2 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Re-enters emit with a null value; the top bit set above marks this resume in state.
      return this.collector.emit((Object)null, this);
   }
}
