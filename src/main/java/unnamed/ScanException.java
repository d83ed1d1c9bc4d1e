/*
 * Abstract checked exception for scan failures that may wrap a cause. runningInSurefire is fixed
 * at class load from whether the surefire.test.class.path system property is set.
 */
package unnamed;

public abstract class ScanException extends Exception {
    public static final boolean runningInSurefire =
            System.getProperty("surefire.test.class.path") != null;

    public ScanException() {
    }

    public ScanException(Throwable throwable) {
        super(throwable);
    }

    public static final StackTraceElement[] EMPTY_STACK_TRACE = { };

    // Instances never capture a stack trace.
    @Override
    public final Throwable fillInStackTrace() {
      return null;
    }

}
