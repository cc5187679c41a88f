package app.exception;

import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {
   public UnknownFieldException(int index) {
      // The message is the fixed prefix text followed by index.
      super("An unknown field for index " + index);
   }

   public UnknownFieldException(String message) {
      super(message);
   }
}
