/*
 * Checks that throwing the shared StacklessException instance yields that very object, with an
 * empty stack trace.
 */
package app.request;

import static org.junit.Assert.*;

import org.junit.Test;

public class StacklessExceptionTest {
    @Test
    public void thrownSharedInstanceCarriesNoFrames() {
        StacklessException e = assertThrows(StacklessException.class, () -> {
            throw SharedStacklessException.INSTANCE;
        });
        assertSame(SharedStacklessException.INSTANCE, e);
        assertEquals(0, e.getStackTrace().length);
    }
}
