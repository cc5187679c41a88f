package app.exception;

public class UnknownFieldException extends kotlinx.serialization.SerializationException {
   public UnknownFieldException(int index) {
      // The message is built from index and the fixed prefix text.
      super("An unknown field for index " + index);
   }

   public UnknownFieldException(String message) {
      super(message);
   }
}
