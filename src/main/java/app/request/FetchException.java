/*
 * Checked exception declared by Fetcher.fetch; it may wrap an encoding failure, carry a message,
 * or carry neither.
 */
package app.request;

import java.io.UnsupportedEncodingException;

public final class FetchException extends Exception {
    public FetchException(UnsupportedEncodingException e) {
        super(e);
    }

    public FetchException(String str) {
        super(str);
    }

    public FetchException() {
    }
}
