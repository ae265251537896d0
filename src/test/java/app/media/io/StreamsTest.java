/*
 * Exercises ByteOrderedInputStream reads in both byte orders, along with its position counter and
 * its failure messages, and StreamMediaDataSource reading from any offset through a
 * SeekableInputStream. The position field counts the bytes consumed so far. readAt returns the
 * number of bytes copied, or -1 when there is nothing to read at that offset.
 */
package app.media.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteOrder;
import org.junit.Test;

public class StreamsTest {
    private static final byte[] BYTES = {1, 2, 3, 4, (byte) 0xFF, (byte) 0xFF};

    @Test
    public void readsFollowTheByteOrderAndCountThePosition() throws IOException {
        ByteOrderedInputStream little = new ByteOrderedInputStream(
                new ByteArrayInputStream(BYTES), ByteOrder.LITTLE_ENDIAN);
        // In little-endian order, bytes 01 02 03 04 are read as 0x04030201, and the following FF
        // FF becomes the signed short -1.
        assertEquals(0x04030201, little.readInt());
        assertEquals(-1, little.readShort());
        // The position is 6: 4 bytes for the int plus 2 for the short.
        assertEquals(6, little.position);
        // The byte-array constructor reads in big-endian order, so the same first four bytes give
        // 0x01020304.
        assertEquals(0x01020304, new ByteOrderedInputStream(BYTES).readInt());
    }

    @Test
    public void skippingPastTheEndAndAnUnknownOrderFail() {
        ByteOrderedInputStream in = new ByteOrderedInputStream(new byte[3]);
        EOFException eof = assertThrows(EOFException.class, () -> in.skipFully(5));
        assertEquals("Reached EOF while skipping 5 bytes.", eof.getMessage());
        // A skip of 5 bytes over 3 that fails leaves position at 0, so bytes skipped before the
        // EOF are not counted.
        assertEquals(0, in.position);
        ByteOrderedInputStream unordered = new ByteOrderedInputStream(new ByteArrayInputStream(BYTES), null);
        // A null byte order is accepted by the constructor and only fails on the first read.
        IOException e = assertThrows(IOException.class, unordered::readInt);
        assertEquals("Invalid byte order: null", e.getMessage());
    }

    @Test
    public void mediaDataSourceReadsAtAnyPosition() throws IOException {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        StreamMediaDataSource source = new StreamMediaDataSource(
                new SeekableInputStream(new ByteArrayInputStream(data)));
        byte[] buf = new byte[10];
        assertEquals(10, source.readAt(50, buf, 0, 10));
        assertEquals(50, buf[0]);
        // Reading at 5 after reading at 50 shows that readAt seeks backwards as well as forwards.
        assertEquals(10, source.readAt(5, buf, 0, 10));
        assertEquals(5, buf[0]);
        // At offset 95 only 5 of the 100 bytes are left, so 5 is returned and buf[4] holds the
        // last value, 99.
        assertEquals(5, source.readAt(95, buf, 0, 10));
        assertEquals(99, buf[4]);
        // An offset past the end and a negative offset both return -1, while a zero-length request
        // at a valid offset returns 0.
        assertEquals(-1, source.readAt(200, buf, 0, 10));
        assertEquals(-1, source.readAt(-1, buf, 0, 10));
        assertEquals(0, source.readAt(7, buf, 0, 0));
    }
}
