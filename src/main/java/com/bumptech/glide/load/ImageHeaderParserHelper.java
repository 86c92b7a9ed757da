/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or its
 * ImageType, reading from a file descriptor, an InputStream or a ByteBuffer. Each public method
 * wraps its source in an OrientationReader or TypeReader callback that runs one parser against
 * that source. getOrientationInternal or getTypeInternal then walks the list and returns the first
 * answer that is not -1 or UNKNOWN. Each parser starts from the same place: the descriptor form
 * opens a fresh stream per parser, the stream form marks once and resets after each parser, and
 * the ByteBuffer form hands the same buffer to each.
 */
package com.bumptech.glide.load;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Android specific utility methods for parsing details out of image headers. */

public final class ImageHeaderParserHelper {


    /**
     * Builds a new RecyclableBufferedInputStream over the rewound descriptor for each parser, so
     * no parser depends on where the previous one stopped reading; the result is -1 when the list
     * is empty or every parser answers -1.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder,
                        @NonNull final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                // Starts as null so the finally block can tell whether a stream was created before
                // something failed.
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    // The same pool backs both the buffered stream and the parser's own scratch
                    // buffers.
                    int orientation = parser.getOrientation(is, byteArrayPool);
                    return orientation;
                } finally {
                    // Close errors are swallowed so that they cannot replace the parser's return
                    // value or its exception.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        // Ignored.
                    }
                    // rewindAndGet is called again after the stream is closed, so the descriptor
                    // is rewound for the next parser and for the caller.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1 without asking any parser; otherwise every parser reads from the
     * position the stream had on entry.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
                        @Nullable InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // mark and reset are only used on a stream that reports markSupported; any other stream is
        // wrapped in RecyclableBufferedInputStream first.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the current position before we read the orientation and reset to the same position later.
        is.mark(5242880);
        // The reassigned parameter cannot be captured by the anonymous class, so this effectively
        // final copy is what each parser reads.
        final InputStream finalIs = is;
        int result = getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    // The reset below runs even when the parser throws; if a parser read past the
                    // mark's read limit of 5242880 bytes, reset can throw and that IOException
                    // leaves this method.
                    int orientation = parser.getOrientation(finalIs, byteArrayPool);
                    return orientation;
                } finally {
                    // Reset so the next parser reads from the marked position
                    finalIs.reset();
                }
            }
        });
        return result;
    }

    /**
     * A null buffer gives -1; otherwise the same ByteBuffer object is passed to every parser in
     * turn.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer,
                        @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                int orientation = parser.getOrientation(byteBuffer, byteArrayPool);
                return orientation;
            }
        });
    }

    /**
     * Stops at the first parser whose answer is not -1: with parsers [A, B, C], where A returns -1
     * and B returns 6, the result is 6 and C is never called. An IOException from any parser ends
     * the loop and propagates.
     */
    private static int getOrientationInternal(@NonNull List<ImageHeaderParser> parsers, OrientationReader callback) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = callback.getOrientation(parser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Mirrors the descriptor-based orientation lookup; the result is UNKNOWN when the list is
     * empty or every parser answers UNKNOWN.
     */
    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers,
                                                @NonNull final ParcelFileDescriptorRewinder rewinder,
                                                @NonNull final ArrayPool byteArrayPool) throws IOException {
        // This follows the same pattern as the orientation lookup: a new stream per parser, closed
        // afterwards, with rewinder.rewindAndGet() called in finally.
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    // Unlike the orientation lookup, the parser gets only the stream and not the
                    // pool.
                    ImageHeaderParser.ImageType type = parser.getType(is);
                    return type;
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        // Ignored.
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN without asking any parser.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers,
                                                @Nullable InputStream is, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Mark the current position before we read the type and reset to the same position later.
        is.mark(5242880);
        final InputStream finalIs = is;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    // Each parser starts from the marked position because the reset in finally
                    // runs after every attempt.
                    ImageHeaderParser.ImageType type = parser.getType(finalIs);
                    return type;
                } finally {
                    // Reset so the next parser reads from the marked position.
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN; this overload takes no pool, since the parser only reads the
     * buffer.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers,
                                                @Nullable final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
                return type;
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN: with parsers [A, B], where A gives UNKNOWN and B
     * gives PNG, the result is PNG.
     */
    @NonNull
    private static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = callback.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Runs one parser against a source that the implementing anonymous class has captured, so the
     * list walk works the same for all three source forms.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Orientation counterpart of TypeReader; -1 means the parser found no orientation.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }
}
