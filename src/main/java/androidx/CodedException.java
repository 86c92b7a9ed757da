/*
 * A checked exception that adds an integer code and a millisecond timestamp to the message and
 * cause, with a shared DECODER instance.
 */
package androidx;

import androidx.annotation.Nullable;

public class CodedException extends Exception {
   public static final Decoder<CodedException> DECODER = CodedExceptionDecoder.INSTANCE;
   public final int code;
   public final long timeMillis;

   protected CodedException(@Nullable String message, @Nullable Throwable cause, int code, long timeMillis) {
      super(message, cause);
      this.code = code;
      this.timeMillis = timeMillis;
   }
}
