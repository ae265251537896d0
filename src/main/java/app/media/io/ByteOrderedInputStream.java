/*
 * Reads primitive values from a wrapped stream in a chosen byte order and counts consumed bytes in
 * position. The constructors wrap the source in a DataInputStream and default to big-endian. The
 * short, int and long readers assemble the raw bytes themselves according to byteOrder, and
 * readFloat and readDouble build on readInt and readLong, so they follow the same order. readChar,
 * readUTF, readBoolean and readUnsignedByte hand off to DataInputStream directly. mark, reset and
 * skipBytes throw, so skipFully is the way to move forward.
 */
package app.media.io;

import android.util.Log;

import app.util.Strings;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderedInputStream extends InputStream implements DataInput {

    /**
     * The readers compare byteOrder with these constants by identity; ByteOrder has exactly these
     * two instances, so == is enough.
     */
    public static final ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
    public static final ByteOrder bigEndian = ByteOrder.BIG_ENDIAN;
    public final DataInputStream input;
    /**
     * Allocated by the first skipFully call that has to fall back to reading, then reused by later
     * calls.
     */
    public byte[] skipBuffer;
    /**
     * Running count of bytes consumed through this object, updated by every read method and by
     * skipFully.
     */
    public int position;
    /**
     * Public and checked again on every multi-byte read, so the order can be switched between
     * reads.
     */
    public ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

    public ByteOrderedInputStream(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    public ByteOrderedInputStream(InputStream in, ByteOrder byteOrder) {
        input = new DataInputStream(in);
        input.mark(0);
        position = 0;
        this.byteOrder = byteOrder;
    }

    public ByteOrderedInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final int available() throws IOException {
        return input.available();
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        ++position;
        return input.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = input.read(buffer, offset, length);
        position += bytesRead;
        return bytesRead;
    }

    @Override
    public final void readFully(byte[] buf) throws IOException {
        position += buf.length;
        input.readFully(buf);
    }

    @Override
    public final void readFully(byte[] buf, int offset, int length) throws IOException {
        position += length;
        input.readFully(buf, offset, length);
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++position;
        return input.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++position;
        int ch = input.read();
        // read() gives -1 at end of stream; casting that would yield the byte -1, which looks the
        // same as a real 0xFF, so end of stream throws instead.
        if (ch < 0) throw new EOFException();
        return (byte) ch;
    }

    @Override
    public final char readChar() throws IOException {
        position += 2;
        return input.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so the bits follow byteOrder and position grows by 8 once.
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public final int readInt() throws IOException {
        position += 4;

        int ch1 = this.input.read();
        int ch2 = this.input.read();
        int ch3 = this.input.read();
        int ch4 = this.input.read();

        // Valid bytes are 0 to 255, so the OR of all four is negative only if some read returned
        // -1.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }

        if (this.byteOrder == littleEndian) {
            // Example: bytes 01 02 03 04 give 0x04030201 here and 0x01020304 in the big-endian
            // branch.
            return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1));
        } else if (this.byteOrder == bigEndian) {
            return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4));
        }
        // Reached only when byteOrder is neither constant, for instance when it is null.
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final String readLine() {
        // Consumes nothing and leaves position unchanged.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        position += 8;

        int ch1 = this.input.read();
        int ch2 = this.input.read();
        int ch3 = this.input.read();
        int ch4 = this.input.read();
        int ch5 = this.input.read();
        int ch6 = this.input.read();
        int ch7 = this.input.read();
        int ch8 = this.input.read();

        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        }

        if (this.byteOrder == littleEndian) {
            // Each byte is widened to long before shifting, because an int shifted by 56 would
            // only move by 56 mod 32 = 24 bits.
            return ((((long) ch8) << 56) + (((long) ch7) << 48) + (((long) ch6) << 40) + (((long) ch5) << 32) + (((long) ch4) << 24) + (((long) ch3) << 16) + (((long) ch2) << 8) + (((long) ch1) << 0));
        } else if (this.byteOrder == bigEndian) {
            return ((((long) ch1) << 56) + (((long) ch2) << 48) + (((long) ch3) << 40) + (((long) ch4) << 32) + (((long) ch5) << 24) + (((long) ch6) << 16) + (((long) ch7) << 8) + (((long) ch8) << 0));
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final short readShort() throws IOException {
        position += 2;

        int ch1 = this.input.read();
        int ch2 = this.input.read();

        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }

        if (this.byteOrder == littleEndian) {
            // The cast keeps the sign: bytes FF FE give 0xFEFF here, which becomes -257.
            return ((short) ((ch2 << 8) + (ch1 << 0)));
        } else if (this.byteOrder == bigEndian) {
            return ((short) ((ch1 << 8) + (ch2 << 0)));
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final String readUTF() throws IOException {
        position += 2;
        return input.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        position++;
        return input.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        position += 2;

        int ch1 = this.input.read();
        int ch2 = this.input.read();

        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }

        if (this.byteOrder == littleEndian) {
            // There is no cast, so the same bytes FF FE give 65279.
            return ((ch2 << 8) + (ch1 << 0));
        } else if (this.byteOrder == bigEndian) {
            return ((ch1 << 8) + (ch2 << 0));
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    // Salta exactamente 'length' bytes, leyendo a un buffer cuando skip() no avanza
    public final void skipFully(int length) throws IOException {
        // The loop does not run for a length of 0 or less, so position stays as it was.
        int totalSkipped = 0;
        while (totalSkipped < length) {
            int skipped = (int) this.input.skip(length - totalSkipped);
            // skip may return 0 before the end of the stream, so reading into a scratch buffer is
            // used to make progress and to detect the end.
            if (skipped <= 0) {
                if (this.skipBuffer == null) {
                    final int SKIP_BUFFER_SIZE = 8192;
                    this.skipBuffer = new byte[SKIP_BUFFER_SIZE];
                }
                // Each pass reads at most one buffer: skipping 10000 bytes this way takes 8192 and
                // then 1808.
                int expectedSkip = Math.min(8192, length - totalSkipped);
                skipped = this.input.read(this.skipBuffer, 0, expectedSkip);
                if (skipped == -1) {
                    throw new EOFException(Strings.concat("Reached EOF while skipping ", length, " bytes."));
                }
            }

            totalSkipped += skipped;
        }

        // Added only after the loop, so an EOFException leaves position unchanged.
        this.position += totalSkipped;
    }

}
