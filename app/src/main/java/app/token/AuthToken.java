package app.token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class AuthToken {
   public String token;

   /**
    * Equality looks only at token, through Objects.equal; no other state takes part.
    */
   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof AuthToken)) {
         return false;
      } else {
         boolean equal;
         if (Objects.equal(this.token, ((AuthToken)other).token)) {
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
      Objects.ToStringHelper helper = Objects.toStringHelper(this);
      helper.add("token", this.token);
      return helper.toString();
   }
}
