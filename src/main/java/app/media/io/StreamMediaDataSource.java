package app.media.io;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * Implementación de una fuente de datos de medios a través de un stream posicionable.
 */
public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableInputStream stream;
    public long position;

    public StreamMediaDataSource(SeekableInputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {}

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource callers that the size is unknown.
        return -1;
    }

    @Override
    public final int readAt(long position, byte[] buf, int offset, int size) throws IOException {
        if (size == 0) {
            return 0;
        } else if (position < 0) {
            return -1;
        }

        try {
            if (this.position != position) {
                // A seek at or beyond the end that available() reports is refused. The check runs
                // only while the tracked position is valid.
                if (this.position >= 0 && position >= this.position + stream.available()) {
                    return -1;
                }
                stream.seek(position);
                this.position = position;
            }

            if (size > stream.available()) {
                size = stream.available();
            }

            int bytesRead = stream.read(buf, offset, size);
            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException e) {
            // A failed seek or read is passed on, not taken for the end of the stream.
            this.position = -1;
            throw e;
        }

        // At the end of the stream the position becomes -1, so the next call always seeks
        // before reading.
        this.position = -1;
        return -1;
    }
}
