package androidx;

import java.io.IOException;

/** A source of bytes that is opened on a {@link SourceSpec}, read, then closed. */
public interface StreamSource {
    void open(SourceSpec spec) throws IOException;

    /** Reads up to {@code length} bytes into {@code buffer}; -1 at the end of the data. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
