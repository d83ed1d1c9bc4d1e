/*
 * Closes a Closeable so that an exception already pending stays the primary failure.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class CloseableUtils {
    public static final void closeWithSuppressed(Closeable $this$closeWithSuppressed, Throwable th) throws IOException {
        if ($this$closeWithSuppressed != null) {
            // When nothing is pending, a failure from close reaches the caller.
            if (th == null) {
                $this$closeWithSuppressed.close();
                return;
            }
            try {
                $this$closeWithSuppressed.close();
            } catch (Throwable closeException) {
                ThrowableHelper.addSuppressed(th, closeException);
            }
        }
    }
}
