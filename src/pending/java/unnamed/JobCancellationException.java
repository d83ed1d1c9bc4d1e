/*
 * Cancellation exception that records the job it concerns. Equality and hashing use the message,
 * the job and the cause, so two cancellations with the same three values compare equal.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient Job job;

    public JobCancellationException(String str, Throwable cause, Job job) {
        super(str);
        this.job = job;
        // The cause is set through initCause only when one is given, because the superclass
        // constructor takes only a message.
        if (cause != null) {
            initCause(cause);
        }
    }

    /**
     * No stack trace is captured; an empty one is stored instead, which keeps construction cheap.
     */
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof JobCancellationException) && Intrinsics.areEqual(((JobCancellationException) other).getMessage(), getMessage()) && Intrinsics.areEqual(((JobCancellationException) other).job, this.job) && Intrinsics.areEqual(((JobCancellationException) other).getCause(), getCause());
    }

    public int hashCode() {
        String str = getMessage();
        // hashCode needs a non-null message and job: a null message fails this check, and a null
        // job throws NullPointerException.
        Intrinsics.checkNotNull(str);
        String s = str;
        int result = (s.hashCode() * 31) + this.job.hashCode();
        Throwable cause = getCause();
        return (result * 31) + (cause != null ? cause.hashCode() : 0);
    }

    public String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
