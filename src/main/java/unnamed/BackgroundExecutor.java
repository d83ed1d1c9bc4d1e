/*
 * Runs each submitted task on a cached thread pool, which creates threads on demand and reuses
 * idle ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    public ExecutorService executor;

    public BackgroundExecutor() {
        this.executor = Executors.newCachedThreadPool();
    }

    public void execute(Runnable runnable) {
        executor.submit(runnable);
    }
}
