package androidx;

import androidx.annotation.Nullable;

import java.io.IOException;

/** Receives a track's format, sample data and sample metadata. */
public interface SampleOutput {

  /** Encryption data of a sample. */
  interface CryptoData {
  }

  void setFormat(TrackFormat format);

  /**
   * Reads up to {@code size} bytes of sample data from {@code input}; returns the count read, or
   * -1 at the end of the input when {@code allowEndOfInput} is set.
   */
  int readFromInput(DataReader input, int size, boolean allowEndOfInput, int offset)
      throws IOException;

  /** {@link #readFromInput} with offset 0; see {@link SampleOutputDefaults}. */
  int readSampleData(DataReader input, int size, boolean allowEndOfInput) throws IOException;

  /** Takes {@code metadataOffset} bytes of sample data from {@code buffer}. */
  void appendSampleMetadata(ParsableBytes buffer, int metadataOffset, int metadataCount);

  /** {@link #appendSampleMetadata} with part 0; see {@link SampleOutputDefaults}. */
  void appendSampleData(ParsableBytes buffer, int length);

  void onSampleMetadata(
      long timeUs, int flags, int size, int offset, @Nullable CryptoData cryptoData);
}
