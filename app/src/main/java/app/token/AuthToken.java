package app.token;

import app.work.LibraryStatsState;

import com.google.android.gms.common.internal.G_2;

import java.util.Arrays;

public final class AuthToken {
   public String token;

   /**
    * Equality looks only at token, through G_2.k; no other state takes part.
    */
   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof AuthToken)) {
         return false;
      } else {
         boolean equal;
         if (G_2.k(this.token, ((AuthToken)other).token)) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes only token, the one field equals compares.
      return Arrays.hashCode(new Object[]{this.token});
   }

   @Override
   public final String toString() {
      // The token value appears in the output under the label "token".
      LibraryStatsState helper = new LibraryStatsState(this, 5);
      helper.add(this.token, "token");
      return helper.toString();
   }
}
