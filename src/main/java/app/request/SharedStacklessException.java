/*
 * Provides one shared stackless exception, created once when the class loads, that can be thrown
 * again and again without building a new object.
 */
package app.request;

public final class SharedStacklessException extends StacklessException {
    public static final SharedStacklessException INSTANCE;

    static {
        SharedStacklessException sharedStacklessException = new SharedStacklessException();
        INSTANCE = sharedStacklessException;
        // Sets an empty trace explicitly so getStackTrace returns a zero-length array.
        sharedStacklessException.setStackTrace(EMPTY_STACK_TRACE);
    }
}
