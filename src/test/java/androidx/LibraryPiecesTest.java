/*
 * Unit tests, without Android, for small bundled helpers, each driven through its own job. The
 * helpers are a char matcher, list multimaps, keyed options that feed a message digest, a lazily
 * opened input stream, a bounded sample reader, a key-filtered float tracker, an edge treatment,
 * JSON primitive equality and Glide header helpers that walk a list of parsers. Each test builds
 * its own inputs. The one helper, parser, makes fake header parsers whose answers show which
 * parser was used and which byte it read.
 */
package androidx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserHelper;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The bundled library pieces, each through its own job. */
public class LibraryPiecesTest {

    @Test
    public void charMatcherFindsFromStartAndNamesItself() {
        // The search starts at index 2, so it skips the 'b' at 1 and finds the one at 3.
        assertEquals(3, CharMatcher.of('b').indexIn("abcb", 2));
        assertEquals(-1, CharMatcher.none().indexIn("abc", 0));
        // A start of 3 lies past the end of the two-char string and throws, rather than returning
        // -1.
        assertThrows(IndexOutOfBoundsException.class, () -> CharMatcher.of('a').indexIn("ab", 3));
        // 'a' is code point 0x61, so toString shows the char as a unicode escape.
        assertEquals("CharMatcher.is('\\u0061')", CharMatcher.of('a').toString());
        assertEquals("CharMatcher.none()", CharMatcher.none().toString());
    }

    @Test
    public void multimapsAreEqualWhenTheirMapsAre() {
        Map<String, Collection<Integer>> hashed = new HashMap<>();
        hashed.put("k", Arrays.asList(1, 2));
        Map<String, Collection<Integer>> linked = new LinkedHashMap<>(hashed);
        Map<String, Collection<Integer>> other = new HashMap<>();
        other.put("k", Arrays.asList(2, 1));
        ValueFactory<List<Integer>> lists = ArrayList::new;
        // The same entries behind a HashMap and a LinkedHashMap give equal multimaps with equal
        // hashes, while the values in another order (2, 1) do not; list order counts, the backing
        // map type does not.
        MultiValueMap<String, Integer> first = Multimaps.newListMultimap(hashed, lists);
        assertEquals(first, Multimaps.newListMultimap(linked, lists));
        assertEquals(first.hashCode(), Multimaps.newListMultimap(linked, lists).hashCode());
        assertNotEquals(first, Multimaps.newListMultimap(other, lists));
    }

    @Test
    public void optionsEqualByKeyAndOnlyTheirUpdaterTouchesTheDigest() throws Exception {
        // The updater writes the key's bytes and then the low byte of the value.
        Option<Integer> counted = Option.of("size", 1,
                (key, value, digest) -> { digest.update(key); digest.update(value.byteValue()); });
        // Equal to a key-only option despite the different default and updater, so equality goes
        // by key alone.
        assertEquals(counted, Option.ofKeyOnly("size"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        counted.update(7, digest);
        // The expected digest covers the bytes 's', 'i', 'z', 'e', 7, exactly what the updater fed
        // in for value 7.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(new byte[] {'s', 'i', 'z', 'e', 7}),
                digest.digest());
        // The digest() call above reset the digest, and a key-only option adds nothing, so the
        // result equals the digest of empty input.
        Option.<Integer>ofKeyOnly("size").update(7, digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
        // An empty key is rejected at creation.
        assertThrows(IllegalArgumentException.class, () -> Option.ofKeyOnly(""));
    }

    @Test
    public void lazyInputStreamOpensOnFirstReadAndCounts() throws Exception {
        List<String> opened = new ArrayList<>();
        ByteArrayInputStream data = new ByteArrayInputStream(new byte[] {1, 2, 3});
        // The fake source records each opened URI and a "closed" marker, so the test can see when
        // open and close happen.
        StreamSource source = new StreamSource() {
            public void open(SourceSpec spec) { opened.add(spec.uri); }
            public int read(byte[] buffer, int offset, int length) { return data.read(buffer, offset, length); }
            public void close() { opened.add("closed"); }
        };
        LazyInputStream stream = new LazyInputStream(source, new SourceSpec("mem://three"));
        // Building the stream opens nothing; the source is only opened by the first read.
        assertEquals(Collections.emptyList(), opened);
        assertEquals(1, stream.read());
        // Only 2 of the 3 bytes remain, so a buffer of 8 gets 2.
        assertEquals(2, stream.read(new byte[8]));
        assertEquals(-1, stream.read());
        // The count spans single-byte and array reads: 1 + 2 = 3.
        assertEquals(3, stream.bytesRead());
        stream.close();
        assertEquals(Arrays.asList("mem://three", "closed"), opened);
        // After close, a read throws instead of opening the source again.
        assertThrows(IllegalStateException.class, stream::read);
    }

    @Test
    public void sampleDataReaderReadsAtMost4096AndHandlesEndOfInput() throws Exception {
        InputStream data = new ByteArrayInputStream(new byte[5000]);
        DataReader input = data::read;
        SampleDataReader reader = new SampleDataReader();
        // Asked for 5000 bytes, one call reads at most 4096.
        assertEquals(4096, reader.readSampleData(input, 5000, false));
        // The remaining 5000 - 4096 = 904 bytes come through readFromInput.
        assertEquals(904, reader.readFromInput(input, 5000, false, 0));
        // At end of input, a true end-of-input flag gives -1, while false (next line) throws
        // EOFException.
        assertEquals(-1, reader.readSampleData(input, 1, true));
        assertThrows(EOFException.class, () -> reader.readSampleData(input, 1, false));
    }

    @Test
    public void keyedFloatTrackerPassesOnlyEnabledContainerValues() {
        List<Float> heard = new ArrayList<>();
        KeyedFloatTracker tracker = new KeyedFloatTracker();
        tracker.addListener(heard::add);
        // Recorded before setEnabled(true), so it is dropped; the "layer" value is dropped by key,
        // which leaves 3 and 4.
        tracker.recordValue("__container", 1f);
        tracker.setEnabled(true);
        tracker.recordValue("layer", 2f);
        tracker.recordValue("__container", 3f);
        tracker.recordValue("__container", 4f);
        assertEquals(Arrays.asList(3f, 4f), heard);
    }

    @Test
    public void roundedEdgeDrawsAQuarterArcOfTheScaledRadius() {
        ShapeOutline outline = new ShapeOutline();
        // With 0.5 and 8 the arc radius is 0.5 * 8 = 4, so the quarter arc runs from (0, 4) to (4,
        // 0).
        new RoundedEdgeTreatment().drawAt(outline, 90, 0.5f, 8);
        assertEquals(0, outline.startX, 1e-4);
        assertEquals(4, outline.startY, 1e-4);
        assertEquals(4, outline.endX, 1e-4);
        assertEquals(0, outline.endY, 1e-4);
    }

    @Test
    public void jsonPrimitiveNumbersCompareByValue() {
        // Int and long 1 are equal with equal hashes, and double and float 1.5 are equal; NaN
        // equals NaN here, unlike with ==.
        assertEquals(new JsonPrimitive(1), new JsonPrimitive(1L));
        assertEquals(new JsonPrimitive(1).hashCode(), new JsonPrimitive(1L).hashCode());
        assertEquals(new JsonPrimitive(1.5), new JsonPrimitive(1.5f));
        assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Float.NaN));
        assertNotEquals(new JsonPrimitive(1), new JsonPrimitive(2L));
        // A numeric 1 and the string "1" are unequal, though getInt parses a numeric string such
        // as "12".
        assertNotEquals(new JsonPrimitive(1), new JsonPrimitive("1"));
        assertEquals(12, new JsonPrimitive("12").getInt());
    }

    @Test
    public void imageHeaderUtilsTakeTheFirstKnownAnswer() throws Exception {
        // Parsers are tried in order: UNKNOWN reads but answers -1, PNG reads and answers the
        // byte, and JPEG is never reached.
        List<ImageHeaderParser> parsers = Arrays.asList(parser(ImageType.UNKNOWN, true),
                parser(ImageType.PNG, true), parser(ImageType.JPEG, false));
        // The first parser reads a byte and knows nothing; the stream is reset for the second.
        assertEquals(5, ImageHeaderParserHelper.getOrientation(parsers, new ByteArrayInputStream(new byte[] {5, 9}), null));
        // For a buffer, the PNG parser reads index 0 with an absolute get and answers 5.
        assertEquals(5, ImageHeaderParserHelper.getOrientation(parsers, ByteBuffer.wrap(new byte[] {5}), null));
        // getType skips the UNKNOWN answer and returns the first known type, PNG.
        assertEquals(ImageType.PNG, ImageHeaderParserHelper.getType(parsers, ByteBuffer.allocate(1)));
        assertEquals(ImageType.PNG, ImageHeaderParserHelper.getType(parsers, new ByteArrayInputStream(new byte[1]), null));
        // With only the UNKNOWN parser, no answer is known, so -1 comes back.
        assertEquals(-1, ImageHeaderParserHelper.getOrientation(parsers.subList(0, 1), new ByteArrayInputStream(new byte[1]), null));
    }

    /** A parser of {@code type} answering the first byte it reads (3 unread); UNKNOWN reads, answers -1. */
    private static ImageHeaderParser parser(ImageType type, boolean reads) {
        return new ImageHeaderParser() {
            public ImageType getType(InputStream is) { return type; }
            public ImageType getType(ByteBuffer buffer) { return type; }
            public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
                return answer(reads ? is.read() : 3);
            }
            public int getOrientation(ByteBuffer buffer, ArrayPool pool) {
                // An absolute get at index 0 leaves the buffer position unchanged for the next
                // parser.
                return answer(reads ? buffer.get(0) : 3);
            }
            private int answer(int read) {
                // UNKNOWN answers -1 whatever was read, so the helper moves on to the next parser.
                return type == ImageType.UNKNOWN ? -1 : read;
            }
        };
    }
}
