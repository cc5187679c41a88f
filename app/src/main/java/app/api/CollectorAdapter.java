package app.api;

import e3.E_2;

import o3.A_2;

import P3.j_2;

import s3.d_2;

public final class CollectorAdapter implements j_2 {
   public final Object action;
   public final int kind;

   public CollectorAdapter(Object action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object emit(Object value, d_2 continuation) {
      switch (this.kind) {
         case 0:
            ((Boolean)value).booleanValue();
            ((B3.a_2)this.action).invoke();
            return A_2.a;
         default:
            ((E_2)this.action).c.set((e3.o)value);
            return A_2.a;
      }
   }
}
