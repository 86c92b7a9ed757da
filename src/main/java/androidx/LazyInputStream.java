/*
 * Wraps a StreamSource as an InputStream that opens the SourceSpec on the first read rather than
 * at construction, counts the bytes delivered and closes the source at most once. Every read
 * overload funnels into read(byte[], int, int).
 */
package androidx;

import java.io.IOException;
import java.io.InputStream;

public final class LazyInputStream extends InputStream {
    private long bytesRead;
    private final SourceSpec entry;
    private final StreamSource source;
    private final byte[] singleByte;
    private boolean opened = false;
    private boolean closed = false;

    public LazyInputStream(StreamSource source, SourceSpec entry) {
        this.source = source;
        this.entry = entry;
        this.singleByte = new byte[1];
    }

    /** The number of bytes read so far. */
    public long bytesRead() {
        return this.bytesRead;
    }

    /**
     * opened is set only after open() returns, so a failed open is attempted again on the next
     * read.
     */
    private void ensureOpened() throws IOException {
        if (!this.opened) {
            this.source.open(this.entry);
            this.opened = true;
        }
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }

    @Override
    public int read() throws IOException {
        // Masks with 0xff so that a byte such as 0xFF, which is -1 as a Java byte, comes back as
        // 255 and is not mistaken for end of stream.
        return read(this.singleByte) != -1 ? this.singleByte[0] & 0xff : -1;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Checks.checkState(!this.closed);
        ensureOpened();
        int read = this.source.read(buffer, offset, length);
        if (read == -1) {
            return -1;
        }
        this.bytesRead += (long) read;
        return read;
    }
}
