package app.api;

import c4.r_2;

public abstract class ApiHolder {
   /**
    * Built once when the class initializes and shared through this static field.
    */
   public static final r_2 shared = D3.a_2.a(new H0.d_2(6));
}
