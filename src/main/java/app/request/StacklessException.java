/*
 * Base for exceptions that skip stack capture; fillInStackTrace is overridden to record nothing,
 * which makes creating them cheaper.
 */
package app.request;

public abstract class StacklessException extends Exception {
    /**
     * True when the Maven Surefire test class path system property is set.
     */
    public static final boolean inTestRun = System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
