package app.media.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * A ByteOrderedInputStream that can move to any position: backwards by going back to the start
 * of the stream (marked when it is made) and skipping forward from there.
 */
public final class SeekableInputStream extends ByteOrderedInputStream {

    /**
     * Marking at construction with the largest limit keeps every byte read since then rewindable.
     */
    public SeekableInputStream(InputStream in) {
        super(in);
        input.mark(Integer.MAX_VALUE);
    }

    public void seek(long target) throws IOException {
        // Example: at position 100, seek(40) resets to 0 and skips 40, while seek(150) skips only
        // 50 from where it is.
        if (position > target) {
            position = 0;
            input.reset();
        } else {
            target -= position;
        }
        skipFully((int) target);
    }
}
