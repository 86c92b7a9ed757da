package androidx;

import java.io.IOException;

/** A source of bytes read in chunks. */
public interface DataReader {
  /** Reads up to {@code length} bytes into {@code buffer}; -1 at the end of the input. */
  int read(byte[] buffer, int offset, int length) throws IOException;
}
