/*
 * Implements SampleOutput by reading sample bytes into a 4096-byte scratch buffer and keeping none
 * of them, while format and sample-metadata callbacks do nothing. readSampleData and
 * appendSampleData delegate to SampleOutputDefaults, passing this instance.
 */
package androidx;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;

public final class SampleDataReader implements SampleOutput {
  private final byte[] readBuffer = new byte[4096];

  @Override
  public void appendSampleMetadata(
      ParsableBytes buffer, int metadataOffset, int metadataCount) {
    // Only advances the buffer position by metadataOffset; no bytes are kept.
    buffer.skipBytes(metadataOffset);
  }

  @Override
  public int readFromInput(
      DataReader input, int size, boolean allowEndOfInput, int offset) throws IOException {
    // Each read is capped at the buffer length: a request for 10000 bytes reads at most 4096 and
    // returns the count actually read.
    size = Math.min(readBuffer.length, size);
    int bytesRead = input.read(readBuffer, /* off= */ 0, size);
    // A result of -1 marks end of input; it is returned when allowEndOfInput is true and otherwise
    // raised as EOFException.
    if (bytesRead == -1) {
      if (allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }
    return bytesRead;
  }

  @Override
  public int readSampleData(DataReader input, int size, boolean allowEndOfInput) {
    try {
      return SampleOutputDefaults.readSampleData(this, input, size, allowEndOfInput);
    } catch (Throwable thrown) {
      // Any exception from the delegate, including a checked IOException, propagates unchanged
      // even though this method declares none.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void appendSampleData(ParsableBytes buffer, int length) {
    SampleOutputDefaults.appendSampleData(this, buffer, length);
  }

  @Override
  public void setFormat(TrackFormat format) {}

  @Override
  public void onSampleMetadata(
      long timeUs, int flags, int size, int offset, @Nullable SampleOutput.CryptoData cryptoData) {}

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the compiler accepts the throw while
    // the Throwable keeps its real runtime type.
    throw (T) thrown;
  }
}
