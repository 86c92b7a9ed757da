/*
 * Holds the bodies of SampleOutput's shorthand methods, each forwarding to the full method with a
 * fixed extra argument.
 */
package androidx;

import java.io.IOException;

/** The shared bodies of {@link SampleOutput}'s shorthand methods. */
public final class SampleOutputDefaults {

  private SampleOutputDefaults() {}

  public static int readSampleData(
      SampleOutput output, DataReader input, int size, boolean allowEndOfInput)
      throws IOException {
    // Reads at offset 0, so the returned count and the -1 at the end come from readFromInput.
    return output.readFromInput(input, size, allowEndOfInput, /* offset= */ 0);
  }

  public static void appendSampleData(SampleOutput output, ParsableBytes buffer, int length) {
    // The length is passed as metadataOffset, with metadataCount set to 0.
    output.appendSampleMetadata(buffer, length, /* metadataCount= */ 0);
  }
}
