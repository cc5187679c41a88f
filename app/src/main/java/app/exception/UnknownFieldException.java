package app.exception;

import I1.r_2;

public class UnknownFieldException extends FieldException {
   public UnknownFieldException(int index) {
      // The message is built by r_2.k from index and the fixed prefix text.
      super(r_2.k(index, "An unknown field for index "));
   }

   public UnknownFieldException(String message) {
      super(message);
   }
}
